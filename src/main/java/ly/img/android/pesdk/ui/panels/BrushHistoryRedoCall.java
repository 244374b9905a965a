/*
 * Handler that hands the event set's current HistoryState to the BrushToolPanel target's s method,
 * the same call BrushHistoryCall and BrushHistoryUndoCall make.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class BrushHistoryRedoCall implements CallRegistry.CallHandler {
    public BrushHistoryRedoCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((BrushToolPanel) obj).s(stateEventSetImpl.getState(HistoryState.class));
    }
}
