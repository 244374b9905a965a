package app.player;

import app.loader.LoadCallback;

import app.movie.loader.Movie;

/**
 * Событие, передающее состояние буферов плееру, если плеер не в состоянии ошибки
 */
public final class QueueFullEvent implements LoadCallback {

  public final PlayerEventBus player;

  public QueueFullEvent(PlayerEventBus player) {
    this.player = player;
  }

  @Override
  public void handle(Object arg) {
    Movie movie = (Movie) arg;
    PlayerEventBus player = this.player;
    // Buffer changes are ignored after an error, because error handling has already cleared the
    // queues.
    if (player.state != PlayerEventBus.State.ERROR) {
      PlayerEventBus.onBufferStateChanged(player, movie);
    }
  }
}
