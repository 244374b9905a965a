package ly.img.android.pesdk.backend.decoder.sound;

import app.editor.state.StateEventSetImpl;

/**
 * Stand-in for the event table of the editor SDK's audio player (the video module, which the photo editor never
 * loads; the first commit's AudioSourcePlayer waits on the absent audio decoder). Only the handlers the merged event
 * handlers call; no audio is ever played, so they do nothing.
 */
public final class $AudioSourcePlayer_EventAccessor {
    public static void a(StateEventSetImpl eventSet, Object player, boolean isSynchron) {
    }

    public static void b(StateEventSetImpl eventSet, Object player, boolean isSynchron) {
    }

    public static void c(StateEventSetImpl eventSet, Object player, boolean isSynchron) {
    }

    public static void e(StateEventSetImpl eventSet, Object player, boolean isSynchron) {
    }
}
