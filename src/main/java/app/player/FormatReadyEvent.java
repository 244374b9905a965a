/*
 * Sets up playback once the formats are known. While the player waits for metadata, it creates the
 * video renderer on the video session's handler thread, requests an output surface and, when an
 * audio format exists, creates an audio renderer. Then it publishes the current position.
 */
package app.player;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import app.audio.AudioRenderer;
import app.audio.PlaybackSession;

import app.loader.LoadCallback;

import app.movie.loader.Movie;

import app.video.VideoRenderer;
import app.video.VideoSession;

/**
 * Событие на инициализацию видео- и аудиоплееров
 */
public final class FormatReadyEvent implements LoadCallback {

  public final PlayerEventBus player;
  public final MediaFormat videoFormat;
  public final MediaFormat audioFormat;

  public FormatReadyEvent(
      PlayerEventBus player,
      MediaFormat videoFormat,
      MediaFormat audioFormat) {
    this.player = player;
    this.videoFormat = videoFormat;
    this.audioFormat = audioFormat;
  }

  @Override
  public void handle(Object arg) {
    Movie movie = (Movie) arg;
    PlayerEventBus player = this.player;
    // The state check turns repeated or late format events into no-ops, including those arriving
    // after ErrorCallback set ERROR.
    if (player.state == PlayerEventBus.State.WAITING_METADATA) {
      player.state = PlayerEventBus.State.REQUESTING_SURFACE_FOR_FIRST_FRAME;
      VideoSession frame = player.videoSession;
      Looper looper = frame.handlerThread.getLooper();
      movie.videoRenderer = new VideoRenderer(videoFormat, new Handler(looper), frame);

      player.surfaceRequester.requestSurface();

      // A null audio format means there is no audio track; enabled then stays false, and
      // PositionCallback ignores audio when it decides on completion or stall.
      boolean enabled = (audioFormat != null);
      player.audioQueue.enabled = enabled;
      if (audioFormat != null) {
        PlaybackSession audio = player.audioSession;
        // A renderer is created only from INIT_SOUND_TRACK_LESS; the movie's soundEnabled flag
        // picks the initial state, and a renderer is built in both cases.
        if (audio.state == PlaybackSession.State.INIT_SOUND_TRACK_LESS) {
          audio.state = movie.soundEnabled
              ? PlaybackSession.State.INIT_ENABLED
              : PlaybackSession.State.INIT_DISABLED;
          movie.audioRenderer = new AudioRenderer(
              audioFormat, audio.handlerThread.getLooper(), audio);
        }
      }

      // The published position is the movie's position plus positionOffset, the same sum
      // PositionCallback publishes.
      player.updatePosition(movie.position + player.positionOffset);
    }
  }
}
