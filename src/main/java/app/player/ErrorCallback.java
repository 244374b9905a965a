/*
 * Tears the player down after an error. It marks the player ERROR and stops position updates, then
 * releases the audio renderer when the audio session's state has one and releases the video
 * renderer. It then resets the extractor, empties both queues, and finally posts ErrorNotifyTask
 * to tell the view. ErrorTask runs it with the player's movie as the argument.
 */
package app.player;

import app.audio.AudioQueueState;
import app.audio.PlaybackSession;

import app.loader.LoadCallback;

import app.movie.loader.Movie;

import app.video.VideoQueueState;
import app.video.VideoRenderer;

import ad.core.AdError;

/**
 * Callback на обработку возникновения ошибки внутри видеоплеера
 */
public final class ErrorCallback implements LoadCallback {

  public final PlayerEventBus player;
  public final AdError error;

  public ErrorCallback(PlayerEventBus player, AdError error) {
    this.player = player;
    this.error = error;
  }

  @Override
  public void handle(Object arg) {
    Movie movie = (Movie) arg;
    PlayerEventBus player = this.player;
    // ERROR is set first so that any event still queued is skipped: QueueEmptyEvent and
    // QueueFullEvent check for ERROR, and the other callbacks act only in their own states.
    player.state = PlayerEventBus.State.ERROR;
    player.stopPositionUpdates();

    PlaybackSession session = player.audioSession;
    // Порядковые номера состояний, в которых создан аудиообработчик
    switch (session.state.ordinal()) {
      // Ordinals 2 through 7 release and null the renderer; any other ordinal leaves the renderer
      // field as it is.
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        movie.audioRenderer.release();
        movie.audioRenderer = null;
        // Returning to INIT_SOUND_TRACK_LESS is the only state in which FormatReadyEvent creates a
        // new audio renderer.
        session.state = PlaybackSession.State.INIT_SOUND_TRACK_LESS;
        break;
      default:
        break;
    }

    VideoRenderer encoder = movie.videoRenderer;
    // The video renderer may already be null, for example after PositionCallback released it at
    // end of stream.
    if (encoder != null) {
      encoder.release();
      movie.videoRenderer = null;
    }

    player.extractor.reset();

    // The queues are emptied and their positions, flags and end markers zeroed, so no buffered
    // data or end state outlives the error.
    AudioQueueState audio0 = player.audioQueue;
    audio0.inputQueue.clear();
    audio0.outputQueue.clear();
    audio0.flushing = false;
    audio0.position = 0L;

    VideoQueueState frame = player.videoQueue;
    frame.inputQueue.clear();
    frame.outputQueue.clear();
    frame.trimmedPosition = 0L;
    frame.trimPosition = 0L;
    frame.ended = false;
    frame.endPosition = 0L;

    // The view is told only after every release above has finished.
    player.callbackHandler.post(new ErrorNotifyTask(this));
  }
}
