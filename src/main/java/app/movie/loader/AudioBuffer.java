package app.movie.loader;

/**
 * A buffer waiting in the player's audio queues (app.audio.AudioQueueState); the player drops the
 * ones whose presentation time is behind the playback position.
 */
public final class AudioBuffer {
    public final long presentationTimeUs;

    public AudioBuffer(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }
}
