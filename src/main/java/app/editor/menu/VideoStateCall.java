/*
 * Handler whose type 0 queues event 30 for a CancelButton with cancelButtonDispatch, and whose
 * other types bring a VideoState in line with whichever init states are present.
 */
package app.editor.menu;

import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class VideoStateCall implements CallRegistry.CallHandler {
    // Selects which of the bundled handlers this instance runs.
    public final int type;

    public VideoStateCall(int i) {
        this.type = i;
    }

    @Override // events.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        if (this.type == 0) {
            stateEventSetImpl.scheduleEvent(30, (CancelButton) obj, CancelButtonCalls.cancelButtonDispatch);
            return;
        }
        VideoState videoState = (VideoState) obj;
        // The three checks below are independent, so one call can select the video, update the
        // trim range and reset playback, in that order.
        if (stateEventSetImpl.hasInitState("LoadSettings.SOURCE")) {
            videoState.selectVideo();
        }
        // Any one of the trim start, end, min, max or source-info states is enough to trigger a
        // single trim-range update.
        if (stateEventSetImpl.hasInitState("TrimSettings.START_TIME") || stateEventSetImpl.hasInitState("TrimSettings.END_TIME") || stateEventSetImpl.hasInitState("TrimSettings.MIN_TIME") || stateEventSetImpl.hasInitState("TrimSettings.MAX_TIME") || stateEventSetImpl.hasInitState("LoadState.SOURCE_INFO")) {
            videoState.updateTrimRange();
        }
        if (stateEventSetImpl.hasInitState("EditorSaveState.EXPORT_START")) {
            VideoState.Companion.resetPlaybackTimer(videoState);
            videoState.setSeekable(true);
            videoState.setPresentationTimeInNano(0L);
        }
    }
}
