/*
 * Handler whose type picks its action: type 0 queues event 30 for a CommentListContentKt with
 * ButtonCalls.buttonDispatch, and any other type treats the target as a RoxAdjustOperation.
 */
package app.editor.menu;

import ly.img.android.pesdk.backend.operator.rox.RoxAdjustOperation;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class AdjustDirtyCall implements CallRegistry.CallHandler {
    // Selects which of the bundled handlers this instance runs.
    public final int type;

    public AdjustDirtyCall(int i) {
        this.type = i;
    }

    @Override // events.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        int i = this.type;
        if (i == 0) {
            stateEventSetImpl.scheduleEvent(30, (CommentListContentKt) obj, ButtonCalls.buttonDispatch);
            return;
        }
        RoxAdjustOperation roxAdjustOperation = (RoxAdjustOperation) obj;
        // The operation is flagged dirty only when the preview-dirty init state is present;
        // otherwise the call does nothing.
        if (stateEventSetImpl.hasInitState("ColorAdjustmentSettings.PREVIEW_DIRTY")) {
            roxAdjustOperation.flagAsDirty();
        }
    }
}
