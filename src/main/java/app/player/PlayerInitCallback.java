/*
 * Starts extracting the container when the player is in INIT. It moves to WAITING_METADATA, resets
 * the extractor, gives it a fresh ReadState and a handler on its looper, and then runs an
 * ExtractTask. Any throwable on that path becomes a PREPARE_FAILED error that ErrorCallback
 * handles.
 */
package app.player;

import android.os.Handler;

import app.movie.loader.ExtractTask;
import app.movie.loader.Movie;
import app.movie.loader.MovieExtractor;
import app.movie.loader.ReadState;

import app.loader.LoadCallback;

import ad.core.AdError;
import ad.core.ErrorCode;

/**
 * Callback на начало подготовки контейнера видео
 */
public final class PlayerInitCallback implements LoadCallback {

  public final PlayerEventBus player;

  public PlayerInitCallback(PlayerEventBus player) {
    this.player = player;
  }

  @Override
  public void handle(Object arg) {
    Movie movie = (Movie) arg;
    PlayerEventBus player = this.player;
    if (player.state == PlayerEventBus.State.INIT) {
      player.state = PlayerEventBus.State.WAITING_METADATA;
      MovieExtractor extractor = player.extractor;
      try {
        // The reset comes before the new read state and handler are installed, so nothing from an
        // earlier extraction carries over.
        extractor.reset();

        extractor.readState = new ReadState();
        extractor.handler = new Handler(extractor.looper);
        extractor.execute(new ExtractTask(extractor));
      } catch (Throwable thr) {
        AdError error = new AdError(
            ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_PREPARE_FAILED, null, thr, null);
        ErrorCallback callback = new ErrorCallback(player, error);
        // Posting at the front makes the error cleanup run before the other messages waiting on
        // the player handler.
        player.playerHandler.postAtFrontOfQueue(new ErrorTask(player, callback));
      }
    }
  }
}
