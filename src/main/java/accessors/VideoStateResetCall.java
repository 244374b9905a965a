/*
 * Handler whose behaviour is chosen by mode. Mode 0 casts the target to a VideoState and runs
 * three steps on it in order. Any other mode passes the event set, target and force-sync flag
 * unchanged to the audio composition accessor.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.decoder.sound.$AudioCompositionPCMData_EventAccessor;
import ly.img.android.pesdk.backend.model.state.VideoState;
import calls.CallRegistry;

public final class VideoStateResetCall implements CallRegistry.CallHandler {
    // 0 resets a VideoState; any other value forwards to the audio composition accessor
    public final int mode;

    public VideoStateResetCall(int mode) {
        this.mode = mode;
    }

    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        switch (this.mode) {
            case 0:
                VideoState videoState = (VideoState) obj;
                VideoState.G(videoState);
                videoState.n = true;
                videoState.A(0L);
                return;
            default:
                // This is the only branch that uses forceSync.
                $AudioCompositionPCMData_EventAccessor.b(stateEventSet, obj, forceSync);
                return;
        }
    }
}
