package app.player;

import ad.core.AdError;
import ad.core.ErrorCode;

/**
 * Runnable на запуск callback'а {@link ErrorCallback}
 */
public final class ErrorTask implements Runnable {

  public final PlayerEventBus player;
  public final ErrorCallback callback;
  private final boolean nested;

  public ErrorTask(PlayerEventBus player, ErrorCallback callback) {
    this(player, callback, false);
  }

  private ErrorTask(PlayerEventBus player, ErrorCallback callback, boolean nested) {
    this.player = player;
    this.callback = callback;
    this.nested = nested;
  }

  @Override
  public void run() {
    PlayerEventBus player = this.player;
    try {
      callback.handle(player.movie);
    } catch (Throwable thr) {
      if (nested) {
        return;
      }
      AdError error = new AdError(
          ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_UNCAUGHT_EXCEPTION, null, thr, null);
      ErrorCallback callback = new ErrorCallback(player, error);
      // If error handling itself throws, that failure is wrapped as an uncaught-exception error
      // and queued at the front once; a failure while handling that error is not queued again.
      player.playerHandler.postAtFrontOfQueue(new ErrorTask(player, callback, true));
    }
  }
}
