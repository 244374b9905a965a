/*
 * Init handler for a BrushToolPanel that checks the event set's init states and queues the
 * matching updates: layer-list, history and brush-color changes each post one runnable to the main
 * thread, and a layer touch end is scheduled back through the event set.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class BrushCall implements CallRegistry.CallHandler {
    public BrushCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        BrushToolPanel panel = (BrushToolPanel) obj;
        if (stateEventSetImpl.hasInitState("LayerListSettings.LAYER_LIST") || stateEventSetImpl.hasInitState("LayerListSettings.SELECTED_LAYER")) {
            ThreadUtils.runOnMainThread(new BrushToolPanelCalls.LayerListTask(panel));
        }
        if (stateEventSetImpl.hasInitState("HistoryState.UNDO") || stateEventSetImpl.hasInitState("HistoryState.REDO") || stateEventSetImpl.hasInitState("HistoryState.HISTORY_CREATED")) {
            ThreadUtils.runOnMainThread(new BrushToolPanelCalls.HistoryTask(panel, stateEventSetImpl));
        }
        if (stateEventSetImpl.hasInitState("EditorShowState.LAYER_TOUCH_END")) {
            // Unlike the other branches, this one goes through scheduleEvent with 30 and
            // touchEndCall instead of posting a runnable.
            stateEventSetImpl.scheduleEvent(30, panel, BrushToolPanelCalls.touchEndCall);
        }
        if (stateEventSetImpl.hasInitState("BrushSettings.COLOR")) {
            ThreadUtils.runOnMainThread(new BrushToolPanelCalls.ColorTask(panel));
        }
    }
}
