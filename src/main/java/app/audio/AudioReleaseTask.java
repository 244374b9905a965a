/*
 * Runnable that releases an AudioPlayer's track and stops its HandlerThread, first moving the
 * player's state on according to the state it finds.
 */
package app.audio;

import android.os.HandlerThread;

public final class AudioReleaseTask
implements Runnable {
    public final AudioPlayer player;

    public AudioReleaseTask(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public final void run() {
        AudioPlayer audioPlayer = this.player;
        // Ordinals 0 and 3 leave the player untouched; other states release it.
        switch (audioPlayer.state.ordinal()) {
            case 0: {
                return;
            }
            // Ordinal 1 goes back to INIT and ordinal 2 to ERROR_RELEASED; an ordinal above 3
            // keeps its state but still falls through to the release.
            case 1: {
                audioPlayer.state = AudioPlayer.PlayerState.INIT;
                break;
            }
            case 2: {
                audioPlayer.state = AudioPlayer.PlayerState.ERROR_RELEASED;
                break;
            }
            case 3: {
                return;
            }
        }
        AudioPlayer.releaseTrack(audioPlayer);
        HandlerThread handlerThread = audioPlayer.thread;
        if (handlerThread == null) {
            return;
        }
        // Once the thread quits, thread and handler are cleared on the player; when thread is
        // already null, handler is left as it is.
        handlerThread.quit();
        audioPlayer.thread = null;
        audioPlayer.handler = null;
    }
}
