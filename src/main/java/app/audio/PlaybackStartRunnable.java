/*
 * Runs the session's state-change callback with the session's source; if that throws anything, it
 * posts an uncaught-exception AdError to the front of the session player's handler queue instead
 * of letting the throwable escape.
 */
package app.audio;

import ad.core.AdError;
import ad.core.ErrorCode;
import app.player.ErrorCallback;
import app.player.ErrorTask;
import app.player.PlayerEventBus;

public final class PlaybackStartRunnable
implements Runnable {
    public final PlaybackSession state;
    public final StateChangeListener callback;

    public PlaybackStartRunnable(PlaybackSession playbackSession, StateChangeListener stateChangeListener) {
        this.state = playbackSession;
        this.callback = stateChangeListener;
    }

    @Override
    public final void run() {
        Object object = this.state;
        try {
            this.callback.onStateChanged(((PlaybackSession)object).source);
            return;
        }
        catch (Throwable throwable) {
            // The player is used as a PlayerEventBus: ErrorTask wraps an ErrorCallback, and
            // postAtFrontOfQueue runs it ahead of work already queued.
            object = ((PlaybackSession)object).player;
            AdError adError = new AdError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_AUDIO_PLAYER_UNCAUGHT_EXCEPTION, null, throwable, null);
            ErrorCallback errorCallback = new ErrorCallback((PlayerEventBus)object, adError);
            ((PlayerEventBus)object).handler.postAtFrontOfQueue(new ErrorTask((PlayerEventBus)object, errorCallback));
            return;
        }
    }
}
