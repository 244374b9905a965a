package ly.img.android.pesdk.ui.model.state;

import java.util.Map;
import java.util.TreeMap;

import app.editor.menu.MenuEventCall;
import app.editor.menu.SourceInfoCall;
import app.editor.menu.TrimEndTimeCall;
import calls.CallRegistry;

/**
 * The tool stack's event table: a new source goes back to the main menu, a selected layer opens its tool (the
 * merged handlers' menu branch, kind 3), on the main thread.
 */
public final class $UiStateMenu_EventAccessor implements CallRegistry {
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls = new TreeMap<>();
    public static final MenuEventCall initCall = new MenuEventCall(3);

    static {
        mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", new SourceInfoCall(3));
        mainThreadCalls.put("LoadSettings.SOURCE", new TrimEndTimeCall(3));
    }

    @Override // events.CallRegistry
    public final CallRegistry.CallHandler getInitCall() {
        return initCall;
    }

    @Override // events.CallRegistry
    public final Map<String, CallRegistry.CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override // events.CallRegistry
    public final Map<String, CallRegistry.CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override // events.CallRegistry
    public final Map<String, CallRegistry.CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
