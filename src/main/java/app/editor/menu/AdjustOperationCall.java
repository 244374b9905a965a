/*
 * Same two-way handler as AdjustDirtyCall, except that non-zero types flag the RoxAdjustOperation
 * dirty on every call with no state check.
 */
package app.editor.menu;

import ly.img.android.pesdk.backend.operator.rox.RoxAdjustOperation;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class AdjustOperationCall implements CallRegistry.CallHandler {
    // Selects which of the bundled handlers this instance runs.
    public final int type;

    public AdjustOperationCall(int i) {
        this.type = i;
    }

    @Override // events.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        // Type 0 is the value ButtonCalls registers for leave-and-revert, so on that path this
        // handler only requeues the button update.
        if (this.type == 0) {
            stateEventSetImpl.scheduleEvent(30, (CommentListContentKt) obj, ButtonCalls.buttonDispatch);
        } else {
            ((RoxAdjustOperation) obj).flagAsDirty();
        }
    }
}
