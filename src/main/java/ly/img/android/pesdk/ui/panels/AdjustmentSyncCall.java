/*
 * Init handler for an AdjustmentToolPanel: it checks which of the registered event names the event
 * set reports as init states and replays the matching panel updates on the main thread.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class AdjustmentSyncCall implements CallRegistry.CallHandler {
    public AdjustmentSyncCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        AdjustmentToolPanel adjustmentToolPanel = (AdjustmentToolPanel) obj;
        // Any of the three history events triggers one history refresh, not three, since all of
        // them share the same update.
        if (stateEventSetImpl.hasInitState("HistoryState.UNDO") || stateEventSetImpl.hasInitState("HistoryState.REDO") || stateEventSetImpl.hasInitState("HistoryState.HISTORY_CREATED")) {
            ThreadUtils.runOnMainThread(new AdjustmentCallRegistry.AdjustmentHistoryMainThreadTask(adjustmentToolPanel, stateEventSetImpl));
        }
        if (stateEventSetImpl.hasInitState("ColorAdjustmentSettings.STATE_REVERTED")) {
            ThreadUtils.runOnMainThread(new AdjustmentCallRegistry.AdjustmentRevertMainThreadTask(adjustmentToolPanel));
        }
    }
}
