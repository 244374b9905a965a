/*
 * Runnable that pushes one byte array into the player's AudioTrack and turns any of four
 * AudioTrack error results into an AdError reported on the player.
 */
package app.audio;

import ad.core.AdError;
import ad.core.ErrorCode;

import android.media.AudioTrack;

public final class AudioWriteTask
implements Runnable {
    public final AudioPlayer player;
    public final byte[] audioData;

    public AudioWriteTask(AudioPlayer audioPlayer, byte[] byArray) {
        this.player = audioPlayer;
        this.audioData = byArray;
    }

    @Override
    public final void run() {
        AudioPlayer audioPlayer = this.player;
        // A task that runs in any state other than PLAYING, or after the track is gone, does
        // nothing.
        if (audioPlayer.state != AudioPlayer.PlayerState.PLAYING) {
            return;
        }
        AudioTrack audioTrack = audioPlayer.track;
        if (audioTrack == null) {
            return;
        }
        byte[] data = this.audioData;
        // The whole array is written in one call from offset 0; for a track in stream mode this
        // call can block until the track has room.
        int written = audioTrack.write(data, 0, data.length);
        AdError adError;
        switch (written) {
            case AudioTrack.ERROR: {
                adError = new AdError(ErrorCode.AUDIO_WRITE_ERROR, null, null, null);
                break;
            }
            case AudioTrack.ERROR_INVALID_OPERATION: {
                adError = new AdError(ErrorCode.AUDIO_WRITE_INVALID_OPERATION, null, null, null);
                break;
            }
            case AudioTrack.ERROR_BAD_VALUE: {
                adError = new AdError(ErrorCode.AUDIO_WRITE_BAD_VALUE, null, null, null);
                break;
            }
            case AudioTrack.ERROR_DEAD_OBJECT: {
                adError = new AdError(ErrorCode.AUDIO_WRITE_DEAD_OBJECT, null, null, null);
                break;
            }
            // Any other result is a byte count, and even a count below data.length ends the task
            // with no report and no retry.
            default: {
                return;
            }
        }
        AudioPlayer.reportError(audioPlayer, adError);
    }
}
