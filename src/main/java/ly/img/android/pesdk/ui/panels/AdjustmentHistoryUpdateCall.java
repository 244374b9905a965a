/*
 * Handler registered for the history-created event; it refreshes the AdjustmentToolPanel target's
 * undo/redo items from the event set's HistoryState, ignoring the boolean flag.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class AdjustmentHistoryUpdateCall implements CallRegistry.CallHandler {
    public AdjustmentHistoryUpdateCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((AdjustmentToolPanel) obj).updateUndoRedoItems(stateEventSetImpl.getState(HistoryState.class));
    }
}
