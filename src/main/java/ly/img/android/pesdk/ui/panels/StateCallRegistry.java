/*
 * Static registry that maps event names to the handlers a MenuToolPanel reacts to, grouped by the
 * thread each should run on. All ten registered events go to the main-thread map, which the static
 * initializer fills once; the synchronous and worker-thread maps stay empty. The getters hand back
 * the shared static maps themselves, so every instance sees the same entries.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class StateCallRegistry implements CallRegistry {

    /**
     * Shared instance that CallDispatchRunnable passes when it schedules its event.
     */
    public static final MenuPanelVisibilityCall callTarget = new MenuPanelVisibilityCall();

    /**
     * Stays empty, so no synchronous calls are registered.
     */
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<String, CallRegistry.CallHandler>();

    @Override
    public Map<String, CallRegistry.CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<String, CallRegistry.CallHandler>();

    static {
        // Each key joins a state class and an event name; TreeMap.put replaces any earlier handler
        // stored under the same key.
        mainThreadCalls.put("BackgroundRemovalSettings.REMOVE_BACKGROUND", new MenuPanelLayoutCall());
        mainThreadCalls.put("BackgroundRemovalState.IS_SUPPORTED", new BackgroundSupportedHandler());
        mainThreadCalls.put("BackgroundRemovalState.IS_UNSUPPORTED", new BackgroundUnsupportedHandler());
        mainThreadCalls.put("HistoryState.HISTORY_CREATED", new HistoryCreatedHandler());
        mainThreadCalls.put("HistoryState.REDO", new RedoHandler());
        mainThreadCalls.put("HistoryState.UNDO", new UndoHandler());
        mainThreadCalls.put("TrimSettings.MUTE_STATE", new TrimMuteHandler());
        mainThreadCalls.put("UiStateMenu.TOOL_STACK_CHANGED", new MenuPanelDeselectCall());
        mainThreadCalls.put("VideoState.VIDEO_START", new MenuPanelRefreshCall());
        mainThreadCalls.put("VideoState.VIDEO_STOP", new MenuPanelUpdateCall());
    }

    @Override
    public Map<String, CallRegistry.CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    /**
     * Also left empty, so no handler is routed to a worker thread.
     */
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls = new TreeMap<String, CallRegistry.CallHandler>();

    @Override
    public Map<String, CallRegistry.CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    public static final MenuPanelStateHandler initCall = new MenuPanelStateHandler();

    @Override
    public CallRegistry.CallHandler getInitCall() {
        return initCall;
    }

}
