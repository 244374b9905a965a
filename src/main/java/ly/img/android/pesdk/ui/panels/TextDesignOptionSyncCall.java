package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.activity.EditorActivity;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Initial sync handler: it replays each state that is already set, so a newly attached target
 * catches up without waiting for the next event.
 */
public final class TextDesignOptionSyncCall implements CallRegistry.CallHandler {
    // Selects which target type this shared handler serves
    public final int classId;

    public TextDesignOptionSyncCall(int i) {
        this.classId = i;
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        // classId 0 expects a TextDesignOptionToolPanel; any other value expects an EditorActivity.
        switch (this.classId) {
            case 0:
                TextDesignOptionToolPanel textDesignOptionToolPanel = (TextDesignOptionToolPanel) obj;
                // Touch-end runs through the scheduler with delay 30 rather than at once, like the
                // live handler.
                if (stateEventSetImpl.hasInitState("EditorShowState.LAYER_TOUCH_END")) {
                    stateEventSetImpl.scheduleEvent(30, textDesignOptionToolPanel, TextDesignOptionToolPanelCalls.touchEndCall);
                }
                // Config and colour changes both lead to the same refresh, so it runs once even
                // when both are set.
                if (stateEventSetImpl.hasInitState("TextDesignLayerSettings.CONFIG") || stateEventSetImpl.hasInitState("TextDesignLayerSettings.COLOR")) {
                    textDesignOptionToolPanel.refreshColorOption();
                }
                // Any of undo, redo or history creation triggers one history refresh, posted to
                // the main thread because it touches UI.
                if (stateEventSetImpl.hasInitState("HistoryState.UNDO") || stateEventSetImpl.hasInitState("HistoryState.REDO") || stateEventSetImpl.hasInitState("HistoryState.HISTORY_CREATED")) {
                    ThreadUtils.runOnMainThread(new TextDesignOptionToolPanelCalls.TextDesignHistoryMainThreadTask(stateEventSetImpl, textDesignOptionToolPanel));
                }
                // Either layer list change leads to the same main-thread update, posted once.
                if (stateEventSetImpl.hasInitState("LayerListSettings.LAYER_LIST") || stateEventSetImpl.hasInitState("LayerListSettings.SELECTED_LAYER")) {
                    ThreadUtils.runOnMainThread(new TextDesignOptionToolPanelCalls.TextDesignLayerListMainThreadTask(textDesignOptionToolPanel));
                }
                if (stateEventSetImpl.hasInitState("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new TextDesignOptionToolPanelCalls.TextDesignTouchEndMainThreadTask(stateEventSetImpl, textDesignOptionToolPanel));
                    return;
                }
                return;
            default:
                // The branch checks are independent, so several tasks may be posted in one pass.
                EditorActivity editorScreen = (EditorActivity) obj;
                if (stateEventSetImpl.hasInitState("LoadState.SOURCE_IS_BROKEN") || stateEventSetImpl.hasInitState("LoadState.SOURCE_IS_UNSUPPORTED")) {
                    ThreadUtils.runOnMainThread(editorScreen::showSomethingWentWrongAlert);
                }
                if (stateEventSetImpl.hasInitState("LoadState.IS_READY")) {
                    ThreadUtils.runOnMainThread(editorScreen::showVideoTooShortAlert);
                }
                if (stateEventSetImpl.hasInitState("EditorShowState.IMAGE_RECT") || stateEventSetImpl.hasInitState("UiStateMenu.LEAVE_TOOL")) {
                    ThreadUtils.runOnMainThread(editorScreen::openNextMenuItem);
                }
                if (stateEventSetImpl.hasInitState("EditorSaveState.EXPORT_START_IN_BACKGROUND")) {
                    ThreadUtils.runOnMainThread(editorScreen::finish);
                }
                // The save click is handled on the current thread, unlike the posted tasks above.
                if (stateEventSetImpl.hasInitState("UiStateMenu.SAVE_CLICKED")) {
                    editorScreen.requestExportIfReady();
                    return;
                }
                return;
        }
    }
}
