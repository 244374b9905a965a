/*
 * Synchronous handler for next-frame requests on an enabled video composition operation; when
 * disabled, the frame index is left untouched.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.decoder.VideoSource;

public final class NextFrameCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) event;
        if (operation.isEnabled) {
            // Post-increment passes the current index and then advances it: with frameIndex 0, the
            // duration is computed for frame 0 and frameIndex becomes 1.
            operation.frameDurationInNano = VideoSource.Companion.framesDurationInNano(operation.frameIndex++, operation.getFrameRate());
            operation.flagAsDirty();
        }
    }
}
