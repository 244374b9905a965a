/*
 * Callback that moves its session to PLAYING_ENABLED and turns off the player's audio queue when
 * the session is in the ordinal-3 or ordinal-4 state; other states are left alone.
 */
package app.audio;

import app.callback.LoadCallback;
import app.player.PlayerEventBus;

public final class StateChangeListener
implements LoadCallback {
    public final PlaybackSession owner;

    public StateChangeListener(PlaybackSession playbackSession) {
        this.owner = playbackSession;
    }

    @Override
    public final void onStateChanged(Object object) {
        PlaybackSession playbackSession = this.owner;
        int n = playbackSession.state.ordinal();
        PlayerEventBus playerEventBus = playbackSession.player;
        // The argument is ignored; only ordinal 3 also flushes the player after the queue is
        // disabled.
        if (n != 3) {
            if (n == 4) {
                playbackSession.state = PlaybackSession.SessionState.PLAYING_ENABLED;
                playerEventBus.audioQueue.enabled = false;
            }
        } else {
            playbackSession.state = PlaybackSession.SessionState.PLAYING_ENABLED;
            playerEventBus.audioQueue.enabled = false;
            playerEventBus.flush();
        }
    }
}
