/*
 * Registers the state-event handlers for an adjustment tool panel, keyed by event name in three
 * maps by thread, plus one init handler. Four event names go in the main-thread map: the three
 * history events each reach a handler that refreshes the panel's undo/redo items from
 * HistoryState, and the revert event reaches one that updates the seek mode. The synchrony and
 * worker-thread maps stay empty. The init handler, AdjustmentSyncCall, checks the same names and
 * posts the nested runnables below to the main thread.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class AdjustmentCallRegistry implements CallRegistry {
    /**
     * Left empty here, so getSynchronyCalls hands callers an empty map.
     */
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls;
    public static final AdjustmentSyncCall initCall;

    /**
     * Main-thread runnable used by AdjustmentSyncCall; it reads HistoryState from the event set
     * when it runs, not when it is built.
     */
    public static final class AdjustmentHistoryMainThreadTask extends ThreadUtils.MainThreadRunnable {
        public final AdjustmentToolPanel panel;
        public final StateEventSetImpl states;

        public AdjustmentHistoryMainThreadTask(AdjustmentToolPanel panel, StateEventSetImpl states) {
            this.panel = panel;
            this.states = states;
        }

        @Override
        public void run() {
            HistoryState state = this.states.getState(HistoryState.class);
            this.panel.updateUndoRedoItems(state);
        }
    }

    /**
     * Main-thread runnable that updates the panel's seek mode after a revert.
     */
    public static final class AdjustmentRevertMainThreadTask extends ThreadUtils.MainThreadRunnable {
        public final AdjustmentToolPanel panel;

        public AdjustmentRevertMainThreadTask(AdjustmentToolPanel panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            this.panel.updateSeekMode();
        }
    }

    static {
        mainThreadCalls.put("ColorAdjustmentSettings.STATE_REVERTED", new AdjustmentRevertCall());
        mainThreadCalls.put("HistoryState.HISTORY_CREATED", new AdjustmentHistoryUpdateCall());
        mainThreadCalls.put("HistoryState.REDO", new AdjustmentHistoryStateCall());
        mainThreadCalls.put("HistoryState.UNDO", new AdjustmentHistoryRefreshCall());
        workerThreadCalls = new TreeMap<>();
        initCall = new AdjustmentSyncCall();
    }

    @Override // statecalls.CallRegistry
    public CallRegistry.CallHandler getInitCall() {
        return initCall;
    }

    @Override // statecalls.CallRegistry
    public Map<String, CallRegistry.CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override // statecalls.CallRegistry
    public Map<String, CallRegistry.CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override // statecalls.CallRegistry
    public Map<String, CallRegistry.CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
