/*
 * Static registry mapping state event keys to call handlers, grouped by delivery: synchronous,
 * main thread or worker thread. The maps are built once in the static initializer and shared by
 * every instance. The getters hand out the same mutable maps rather than copies, so a change
 * through one getter is seen by all callers. TreeMap keeps the keys in string order. A separate
 * init handler is returned for initial state.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import java.util.Map;
import java.util.TreeMap;

public final class PanelEventRegistry implements CallRegistry {
    /**
     * These two handlers are held as static fields and are not placed in any of the three maps.
     */
    final public static LegacyTextDesignSaveCall layerCall = new LegacyTextDesignSaveCall();
    public final static LegacyTextDesignVisibilityCall toolStackCall = new LegacyTextDesignVisibilityCall();
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final LegacyTextDesignStateHandler initCall = new LegacyTextDesignStateHandler();

    static {
        synchronyCalls = new TreeMap<>();

        synchronyCalls.put("EditorShowState.LAYER_TOUCH_END", new LegacyTextDesignTouchCall());
        synchronyCalls.put("TextDesignLayerSettings.CONFIG", new LegacyTextDesignSelectionCall());

        mainThreadCalls = new TreeMap<>();
        mainThreadCalls.put("EditorShowState.LAYER_DOUBLE_TAPPED", new LegacyTextDesignEndCall());

        // Undo and redo get separate handler instances, and both refresh a text design option
        // panel's history options.
        mainThreadCalls.put("HistoryState.HISTORY_CREATED", new LegacyTextDesignHistoryCall());
        mainThreadCalls.put("HistoryState.REDO", new HistoryRedoCall());
        mainThreadCalls.put("HistoryState.UNDO", new HistoryUndoCall());

        mainThreadCalls.put("LayerListSettings.LAYER_LIST", new LegacyTextDesignUpdateCall());
        mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", new LegacyTextDesignRefreshCall());

        mainThreadCalls.put("UiStateMenu.TOOL_STACK_CHANGED", new LegacyTextDesignDeselectCall());

        // No worker-thread handlers are registered, so this map stays empty.
        workerThreadCalls = new TreeMap<>();
    }

    @Override
    public final CallHandler getInitCall() {
        return initCall;
    }

    @Override
    public final Map<String, CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public final Map<String, CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public final Map<String, CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
