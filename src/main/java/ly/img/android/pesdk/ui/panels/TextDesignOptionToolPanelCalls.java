package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Maps state event names to text design option handlers, all of which are built with classId 0.
 */
public final class TextDesignOptionToolPanelCalls implements CallRegistry {
    /**
     * Shared handler instances, reused by every schedule call instead of being built per event.
     */
    public static final TextDesignMenuListener touchEndCall = new TextDesignMenuListener();
    public static final TextDesignVisibilityUpdater touchEndTextCall = new TextDesignVisibilityUpdater();
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls;
    public static final TextDesignOptionSyncCall initCall;

    /**
     * Main-thread task that reads HistoryState when it runs, not when it is posted.
     */
    public static final class TextDesignHistoryMainThreadTask extends ThreadUtils.MainThreadRunnable {
        public final TextDesignOptionToolPanel panel;
        public final StateEventSetImpl states;

        public TextDesignHistoryMainThreadTask(StateEventSetImpl states, TextDesignOptionToolPanel panel) {
            this.panel = panel;
            this.states = states;
        }

        @Override
        public void run() {
            HistoryState state = this.states.getState(HistoryState.class);
            this.panel.updateHistoryOptionStates(state);
        }
    }

    public static final class TextDesignLayerListMainThreadTask extends ThreadUtils.MainThreadRunnable {
        public final TextDesignOptionToolPanel panel;

        public TextDesignLayerListMainThreadTask(TextDesignOptionToolPanel panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            this.panel.updateQuickOptionStates();
        }
    }

    /**
     * Posted on the main thread, and then schedules the visibility update with delay 30.
     */
    public static final class TextDesignTouchEndMainThreadTask extends ThreadUtils.MainThreadRunnable {
        public final StateEventSetImpl states;
        public final TextDesignOptionToolPanel panel;

        public TextDesignTouchEndMainThreadTask(StateEventSetImpl states, TextDesignOptionToolPanel panel) {
            this.states = states;
            this.panel = panel;
        }

        @Override
        public void run() {
            TextDesignVisibilityUpdater updater = TextDesignOptionToolPanelCalls.touchEndTextCall;
            this.states.scheduleEvent(30, this.panel, updater);
        }
    }

    static {
        // These run on the calling thread; the keys must match the names tested in
        // TextDesignOptionSyncCall.
        synchronyCalls.put("EditorShowState.LAYER_TOUCH_END", new TextDesignOptionCall(0));
        synchronyCalls.put("TextDesignLayerSettings.COLOR", new TextDesignOptionColorCall(0));
        synchronyCalls.put("TextDesignLayerSettings.CONFIG", new TextDesignOptionConfigCall(0));
        mainThreadCalls = new TreeMap<>();
        // Detach is a main-thread call because it switches tools and touches UI.
        mainThreadCalls.put("EditorShowState.LAYER_DOUBLE_TAPPED", new TextDesignDetachCall(0));
        mainThreadCalls.put("HistoryState.HISTORY_CREATED", new TextDesignHistoryCall(0));
        mainThreadCalls.put("HistoryState.REDO", new ToolPanelActionListener(0));
        mainThreadCalls.put("HistoryState.UNDO", new PanelRefreshCallback(0));
        mainThreadCalls.put("LayerListSettings.LAYER_LIST", new MainMenuActionCallback(0));
        mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", new LayerListResetCallback(0));
        // The tool stack change uses the dispatch handler, which schedules only when its flag is
        // false.
        mainThreadCalls.put("UiStateMenu.TOOL_STACK_CHANGED", new TextDesignOptionDispatchCall(0));
        workerThreadCalls = new TreeMap<>();
        initCall = new TextDesignOptionSyncCall(0);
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
