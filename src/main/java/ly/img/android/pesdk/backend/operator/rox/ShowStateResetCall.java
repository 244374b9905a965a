/*
 * Delayed reset scheduled by ExportDoneCall, so it implements the two-argument EventCallHandler
 * instead of the keyed handler interface. It acts only on an enabled operation with no pending
 * revert.
 */
package ly.img.android.pesdk.backend.operator.rox;

import events.StateEventSet.EventCallHandler;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;

public final class ShowStateResetCall implements EventCallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object argument) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) argument;
        if (operation.isEnabled && !((EditorShowState) operation.showStateLazy.getValue()).isRevertPending) {
            // Drops the pending seek set at export start, makes the video seekable again, and
            // moves presentation time back to zero before flagging dirty.
            operation.seekPending = false;
            operation.getVideoState().seekable = true;
            operation.getVideoState().setPresentationTimeInNano(0L);
            operation.flagAsDirty();
        }
    }
}
