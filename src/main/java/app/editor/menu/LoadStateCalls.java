/*
 * Registry for a StateMenuTextView that maps the source-info state and the tool enter, leave and
 * revert states to main-thread handlers, and supplies TrimMinTimeCall(0) as its init call. The
 * leave-tool entry, MenuEventCall type 0, queues event 30 with loadCall. The synchrony and worker
 * maps stay empty.
 */
package app.editor.menu;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class LoadStateCalls implements CallRegistry {
    /**
     * Shared instance passed with every id-30 scheduling for the StateMenuTextView.
     */
    public static final StateMenuTextUpdater loadCall = new StateMenuTextUpdater();
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls;
    /**
     * Created at its declaration, which runs before the static block, so the puts below can fill
     * it.
     */
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls;
    public static final TrimMinTimeCall initCall;

    static {
        TreeMap<String, CallRegistry.CallHandler> treeMap = new TreeMap<>();
        synchronyCalls = treeMap;
        mainThreadCalls.put("LoadState.SOURCE_INFO", new SourceSettingsCall(0));
        mainThreadCalls.put("UiStateMenu.ENTER_TOOL", new SourceInfoCall(0));
        mainThreadCalls.put("UiStateMenu.LEAVE_AND_REVERT_TOOL", new TrimEndTimeCall(0));
        mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", new MenuEventCall(0));
        workerThreadCalls = new TreeMap<>();
        initCall = new TrimMinTimeCall(0);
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
