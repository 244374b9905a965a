/*
 * Reacts to a rendered frame according to the player's state. After the first frame it releases
 * the movie from the video session, pauses, hides the overlay and captures it, and posts
 * ResumeTask so the view learns the player is prepared. During video preparation it moves on to
 * audio preparation. In that case the audio session starts or prepares according to its state's
 * ordinal.
 */
package app.player;

import app.audio.PlaybackSession;

import app.ads.overlay.HideAndCaptureRunnable;
import app.ads.overlay.ScreenshotOverlay;

import app.loader.LoadCallback;

import app.movie.loader.Movie;

import app.video.VideoSession;

/**
 * Callback на установку кадра
 */
public final class FrameCallback implements LoadCallback {

  public final PlayerEventBus player;

  public FrameCallback(PlayerEventBus player) {
    this.player = player;
  }

  @Override
  public void handle(Object arg) {
    Movie movie = (Movie) arg;
    PlayerEventBus player = this.player;
    // Any state other than these two makes the frame notification a no-op.
    if (player.state == PlayerEventBus.State.FIRST_FRAME_RENDERING) {
      VideoSession.release(movie);

      player.state = PlayerEventBus.State.PAUSE;
      ScreenshotOverlay frame2 = player.overlay;
      frame2.handler.post(new HideAndCaptureRunnable(frame2));

      player.callbackHandler.post(new ResumeTask(player));
    } else if (player.state == PlayerEventBus.State.VIDEO_PREPARING) {
      // The player state becomes AUDIO_PREPARING before the switch, so it changes even when the
      // session ordinal matches no case.
      player.state = PlayerEventBus.State.AUDIO_PREPARING;
      PlaybackSession session = player.audioSession;
      // Переход по порядковому номеру текущего состояния аудиосессии
      switch (session.state.ordinal()) {
        // Ordinals 0 and 6 start playing at once; ordinal 2 first prepares the session with the
        // movie.
        case 0:
          session.state = PlaybackSession.State.PLAYING_SOUND_TRACK_LESS;
          session.player.startPlaying();
          break;
        case 2:
          session.state = PlaybackSession.State.PREPARING_ENABLED;
          session.prepare(movie);
          break;
        case 6:
          session.state = PlaybackSession.State.PLAYING_DISABLED;
          session.player.startPlaying();
          break;
        default:
          break;
      }
    }
  }
}
