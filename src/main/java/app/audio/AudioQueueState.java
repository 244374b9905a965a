/*
 * Holds the shared audio queue state: separate input and output deques of AudioBuffer, plus
 * flushing, position and enabled fields with their starting values.
 */
package app.audio;

import app.movie.loader.AudioBuffer;

import java.util.ArrayDeque;

public final class AudioQueueState {
    public final ArrayDeque<AudioBuffer> inputQueue;
    public final ArrayDeque<AudioBuffer> outputQueue;
    public boolean flushing = false;
    public long position = 0;
    public boolean enabled = true;

    public AudioQueueState() {
        this.inputQueue = new ArrayDeque<>();
        this.outputQueue = new ArrayDeque<>();
    }
}
