package app.audio;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import ad.core.AdError;

/**
 * Plays decoded PCM audio on an AudioTrack. The track is built, written and released by tasks
 * posted to the player's own handler thread; an error releases the track and goes to the error
 * listener.
 */
public final class AudioPlayer {

    /** The order is read by AudioReleaseTask through the ordinals. */
    public enum PlayerState {
        INIT,
        PLAYING,
        ERROR,
        ERROR_RELEASED
    }

    /** Receives the errors of the player's tasks. */
    public interface ErrorListener {
        void onError(AdError error);
    }

    /** Position notifications are not used: the player's position comes from the video clock. */
    public static final AudioTrack.OnPlaybackPositionUpdateListener positionListener =
        new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack track) {
            }

            @Override
            public void onPeriodicNotification(AudioTrack track) {
            }
        };

    public volatile PlayerState state = PlayerState.INIT;
    public AudioTrack track;
    public HandlerThread thread;
    public Handler handler;
    private final ErrorListener errorListener;

    public AudioPlayer(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /** Stops and releases the player's track, if any. */
    public static void releaseTrack(AudioPlayer player) {
        AudioTrack track = player.track;
        if (track == null) {
            return;
        }
        player.track = null;
        try {
            track.stop();
        } catch (IllegalStateException ignored) {
            // A track that never played can't be stopped; it is released all the same.
        }
        track.release();
    }

    /** Puts the player in ERROR, releases its track and reports the error. */
    public static void reportError(AudioPlayer player, AdError error) {
        player.state = PlayerState.ERROR;
        releaseTrack(player);
        player.errorListener.onError(error);
    }
}
