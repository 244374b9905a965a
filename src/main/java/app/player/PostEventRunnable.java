/*
 * Runs a LoadCallback against the player's current movie. Any throwable becomes an
 * UNCAUGHT_EXCEPTION error, which is handed to ErrorCallback through an ErrorTask posted at the
 * front of the player handler's queue, so cleanup runs before the other queued events.
 */
package app.player;

import app.loader.LoadCallback;

import ad.core.AdError;
import ad.core.ErrorCode;

/**
 * Runnable на выполнение callback'а над данными плеера с уведомлением об ошибке
 */
public final class PostEventRunnable implements Runnable {

  public final PlayerEventBus player;
  public final LoadCallback callback;

  public PostEventRunnable(PlayerEventBus player, LoadCallback callback) {
    this.player = player;
    this.callback = callback;
  }

  @Override
  public void run() {
    PlayerEventBus player = this.player;
    try {
      callback.handle(player.movie);
    } catch (Throwable thr) {
      AdError error = new AdError(
          ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_UNCAUGHT_EXCEPTION, null, thr, null);
      ErrorCallback callback = new ErrorCallback(player, error);
      player.playerHandler.postAtFrontOfQueue(new ErrorTask(player, callback));
    }
  }
}
