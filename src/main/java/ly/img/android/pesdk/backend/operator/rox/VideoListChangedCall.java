/*
 * Worker-thread handler for a changed video list: sets busy first, then, only while enabled and
 * not saving, resets the playback timer to zero and requests a seek.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.VideoState;

public final class VideoListChangedCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) event;
        // Busy is set even when the conditions below fail, so for a disabled operation or one that
        // is saving, the flag stays true until another handler clears it.
        operation.setBusy(true);
        if (operation.isEnabled && !((EditorSaveState) operation.saveStateLazy.getValue()).saving) {
            VideoState videoState = operation.getVideoState();
            videoState.playbackTimer.setTime(0L);
            videoState.requestStateChange("VideoState.REQUEST_SEEK", false);
        }
    }
}
