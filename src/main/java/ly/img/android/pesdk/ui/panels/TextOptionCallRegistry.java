/*
 * Init-style handler for a TextOptionToolPanel: each init state it finds maps to one action, with
 * a layer touch end scheduled through the event set, a text config change applied directly, and
 * history, layer-list and tool-stack changes posted as runnables to the main thread.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextOptionCallRegistry implements CallRegistry.CallHandler {
    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEvent, Object target, boolean isSynchron) {
        TextOptionToolPanel textOptionToolPanel = (TextOptionToolPanel) target;
        if (stateEvent.hasInitState("EditorShowState.LAYER_TOUCH_END")) {
            stateEvent.scheduleEvent(30, textOptionToolPanel, TextOptionToolPanelCalls.touchHandler);
        }
        if (stateEvent.hasInitState("TextLayerSettings.CONFIG")) {
            // Runs on the calling thread, unlike the branches below that post to the main thread.
            textOptionToolPanel.updateOptionValues();
        }
        // Any of the three history events posts a single history task.
        if (stateEvent.hasInitState("HistoryState.UNDO") || stateEvent.hasInitState("HistoryState.REDO") || stateEvent.hasInitState("HistoryState.HISTORY_CREATED")) {
            ThreadUtils.runOnMainThread(new TextPanelHistoryTask(stateEvent, textOptionToolPanel));
        }
        if (stateEvent.hasInitState("LayerListSettings.LAYER_LIST") || stateEvent.hasInitState("LayerListSettings.SELECTED_LAYER")) {
            ThreadUtils.runOnMainThread(new TextPanelUpdateTask(textOptionToolPanel));
        }
        if (stateEvent.hasInitState("UiStateMenu.TOOL_STACK_CHANGED")) {
            ThreadUtils.runOnMainThread(new TextPanelPipetteTask(stateEvent, textOptionToolPanel));
        }
    }
}
