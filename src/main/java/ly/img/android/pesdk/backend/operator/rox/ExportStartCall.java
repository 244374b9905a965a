/*
 * On export start, clears busy first; only if the operation is enabled does it rewind to frame 0
 * with zero frame duration and a pending seek, then flag it dirty.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class ExportStartCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) event;
        operation.setBusy(false);
        if (operation.isEnabled) {
            operation.frameIndex = 0;
            operation.frameDurationInNano = 0L;
            operation.seekPending = true;
            operation.flagAsDirty();
        }
    }
}
