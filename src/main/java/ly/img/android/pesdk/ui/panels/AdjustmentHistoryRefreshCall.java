/*
 * Handler registered for the undo event: casts the target to AdjustmentToolPanel and refreshes its
 * undo/redo items from the event set's HistoryState; other target types fail the cast.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class AdjustmentHistoryRefreshCall implements CallRegistry.CallHandler {
    public AdjustmentHistoryRefreshCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((AdjustmentToolPanel) obj).updateUndoRedoItems(stateEventSetImpl.getState(HistoryState.class));
    }
}
