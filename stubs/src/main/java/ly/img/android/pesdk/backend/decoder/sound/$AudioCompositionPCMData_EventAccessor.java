package ly.img.android.pesdk.backend.decoder.sound;

import app.editor.state.StateEventSetImpl;

/**
 * Stand-in for the event table of the editor SDK's audio mix-down (the video module, which the photo editor never
 * loads; the first commit's AudioCompositionPCMData waits on the absent audio decoder). Only the handler the merged
 * event handlers call; no audio is ever mixed, so it does nothing.
 */
public final class $AudioCompositionPCMData_EventAccessor {
    public static void a(StateEventSetImpl eventSet, Object data, boolean isSynchron) {
    }
}
