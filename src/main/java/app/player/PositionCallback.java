/*
 * Drives playback on each position tick while the player is PLAYING. It publishes the offset
 * position and then decides whether playback has completed or stalled. Otherwise it drops stale
 * audio buffers, sends due decoded audio to the audio player, renders the latest due video frame
 * and trims the video queue. Completion and stall both stop updates, stop the audio session,
 * release the video session and post overlay and view tasks. ErrorCallback resets the player's
 * queues and the movie's renderers that this code reads.
 */
package app.player;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Iterator;

import android.media.MediaCodec;
import android.os.Handler;

import app.ads.overlay.CaptureAndShowRunnable;
import app.ads.overlay.CaptureRunnable;
import app.ads.overlay.ScreenshotOverlay;

import app.audio.AudioPlayer;
import app.audio.AudioQueueState;
import app.audio.AudioRenderer;
import app.audio.AudioTrackInitTask;
import app.audio.AudioWriteTask;
import app.audio.PlaybackSession;

import app.codec.Decoder;
import app.codec.OutputBuffer;

import app.loader.LoadCallback;

import app.movie.loader.AudioBuffer;
import app.movie.loader.Movie;

import app.video.VideoQueueState;
import app.video.VideoRenderer;
import app.video.VideoSession;

import ad.core.AdError;
import ad.core.ErrorCode;

/**
 * Callback генерируемый видеоплеером для уведомления о текущей позиции воспроизведения
 */
public final class PositionCallback implements LoadCallback {

  public final PlayerEventBus player;
  public final long position;

  public PositionCallback(PlayerEventBus player, long position) {
    this.player = player;
    this.position = position;
  }

  @Override
  public void handle(Object arg) {
    Movie movie = (Movie) arg;
    PlayerEventBus player = this.player;
    // Ticks arriving in any other state are ignored.
    if (player.state == PlayerEventBus.State.PLAYING) {
      long position = this.position;
      player.updatePosition(player.positionOffset + position);
      AudioQueueState audio = player.audioQueue;
      PlaybackSession session = player.audioSession;
      boolean audioEnabled = audio.enabled;
      Handler handler = player.callbackHandler;

      ScreenshotOverlay frame = player.overlay;

      // Because && binds tighter than ||, either branch completes playback: enabled audio that is
      // flushing with the position past its last position, or ended video with the position past
      // endPosition. For example, endPosition 5_000_000 and position 5_010_000 complete playback
      // whatever the audio is doing.
      if (audioEnabled && audio.flushing && position > audio.position ||
          (player.videoQueue.ended && position > player.videoQueue.endPosition)) {
        player.state = PlayerEventBus.State.COMPLETE;
        player.stopPositionUpdates();

        session.stop(movie);

        VideoSession.release(movie);

        frame.handler.post(new CaptureAndShowRunnable(frame));
        handler.post(new PauseTask(player));

        return;
      }

      // This is checked after completion, so a finished stream is never reported as a stall. A
      // stall means playback outran buffered data: for example, audio.position 2_000_000 with no
      // flushing and a tick at 2_040_000.
      if (audioEnabled && !audio.flushing && audio.position < position
          || !player.videoQueue.ended && player.videoQueue.endPosition < position) {
        player.state = PlayerEventBus.State.STALL;
        player.handleStall();
        player.stopPositionUpdates();

        session.stop(movie);

        VideoSession.release(movie);

        // A stall posts CaptureRunnable and StallTask, where completion posts
        // CaptureAndShowRunnable and PauseTask.
        frame.handler.post(new CaptureRunnable(frame));
        handler.post(new StallTask(player));

        return;
      }

      // The movie position advances only on ticks that neither complete nor stall.
      movie.position = position;

      // ============= Audio ===============
      // Очистка буфера с устаревшими данными:
      if (session.state != PlaybackSession.State.INIT_SOUND_TRACK_LESS) {

        // The pruning below keeps the last buffer that starts before the position, since it still
        // covers the current time.
        AudioQueueState audioState = movie.audioQueue;
        ArrayDeque<AudioBuffer> outputQueue = audioState.outputQueue;
        ArrayDeque<AudioBuffer> inputQueue = audioState.inputQueue;

        int pos = 0;
        Iterator<AudioBuffer> it = outputQueue.iterator();
        while (it.hasNext() && it.next().presentationTimeUs < position) {
          ++pos;
        }
        // For example, output times 0, 20, 40 and 60 with position 50 give pos 3, and two buffers
        // are dropped so the queue starts at 40. When pos is 0, nothing is dropped.
        if (pos != outputQueue.size()) {
          while (--pos > 0) {
            outputQueue.pollFirst();
          }
        } else {
          // Every output buffer is stale, so the input queue is scanned in the same way.
          pos = 0;
          it = inputQueue.iterator();
          while (it.hasNext() && it.next().presentationTimeUs < position) {
            ++pos;
          }
          if (pos == inputQueue.size()) {
            // When every input is stale as well, both queues are cleared; two empty queues also
            // end up here, because 0 equals the size.
            outputQueue.clear();
            inputQueue.clear();
          } else if (pos == 0) {
            // No input is stale, so only the newest output buffer is kept.
            while (outputQueue.size() > 1) {
              outputQueue.pollFirst();
            }
          } else {
            // The outputs are all stale, so they go, and the inputs lose all but the last stale
            // one.
            outputQueue.clear();
            while (--pos > 0) {
              inputQueue.pollFirst();
            }
          }
        }
      }

      // Если определена аудиодорожка, то разбираемся с декодированием данных и проигрыванием звука
      if (session.state == PlaybackSession.State.PLAYING_ENABLED) {
        AudioRenderer audio0 = movie.audioRenderer;

        AudioRenderer.State state = audio0.state;
        // A READY renderer is switched to PLAYING on its first tick here.
        if (state == AudioRenderer.State.READY || state == AudioRenderer.State.PLAYING) {
          audio0.state = AudioRenderer.State.PLAYING;
          // Output is let through up to one second ahead of the position, in microseconds:
          // position 3_000_000 lets through entries before 4_000_000.
          audio0.renderUntilUs = 1_000_000L + position;

          for (; ; ) {
            ArrayDeque pending = audio0.pendingOutputs;
            if (pending.isEmpty()) {
              break;
            }

            AudioRenderer.PendingOutput buffer = (AudioRenderer.PendingOutput) pending.peekFirst();
            // A format change gets time -1, so it always passes the limit and is handled in queue
            // order by posting AudioTrackInitTask.
            long time = (buffer.type == AudioRenderer.EventType.OUTPUT_FORMAT_CHANGE)
                ? -1L : buffer.buffer.info.presentationTimeUs;
            if (time < audio0.renderUntilUs) {
              buffer = (AudioRenderer.PendingOutput) pending.pollFirst();
              if (buffer.type == AudioRenderer.EventType.OUTPUT_FORMAT_CHANGE) {
                AudioPlayer player0 = audio0.player;
                player0.handler.post(new AudioTrackInitTask(player0, buffer.format));
                continue;
              }
              AudioPlayer player0 = audio0.player;
              OutputBuffer audioBuffer = buffer.buffer;
              int index = audioBuffer.index;
              Decoder decoder = audio0.decoder;

              ByteBuffer byteBuffer;
              try {
                byteBuffer = decoder.codec.getOutputBuffer(index);
              } catch (Exception e) {
                // The entry has already been polled; the error goes to the decoder and draining
                // stops for this tick.
                decoder.onError(new AdError(ErrorCode.CODEC_OUTPUT_BUFFER_FAILED, null, e, null));
                break;
              }

              MediaCodec.BufferInfo info = audioBuffer.info;
              ((Buffer) byteBuffer).position(info.offset);
              // Bytes from offset through offset+size are copied, so the decoder buffer can be
              // released here while AudioWriteTask writes the copy later on the audio player's
              // handler.
              int length = info.size;
              byte[] data = new byte[length];
              byteBuffer.get(data, 0, length);

              audio0.decoder.releaseOutputBuffer(audioBuffer, false);

              player0.handler.post(new AudioWriteTask(player0, data));
            } else {
              break;
            }
          }
        }
      }

      // ============= Video ===============
      VideoRenderer frame1 = movie.videoRenderer;
      // There is no video renderer, for example after an earlier end-of-stream release or
      // ErrorCallback, so the video work is skipped.
      if (frame1 == null) {
        return;
      }

      VideoQueueState videoQueue = movie.videoQueue;
      // Флаг на освобождение видеообработчика
      boolean isReset = videoQueue.ended && position > videoQueue.endPosition;

      // Обработка отображения кадров
      if (frame1.state == VideoRenderer.State.READY || frame1.state == VideoRenderer.State.PLAYING) {
        frame1.state = VideoRenderer.State.PLAYING;
        frame1.position = position;
        // Из наступивших кадров последний выводится на экран, остальные отбрасываются
        if (frame1.hasDueFrame(position)) {
          // Each pass polls one buffer. While hasDueFrame still reports a due frame, that buffer
          // is released without rendering; the buffer polled when the loop stops is rendered.
          OutputBuffer buffer;
          ArrayDeque pending = frame1.pendingBuffers;
          while (true) {
            buffer = (OutputBuffer) pending.pollFirst();
            if (!frame1.hasDueFrame(position)) {
              break;
            }
            frame1.decoder.releaseOutputBuffer(buffer, false);
          }
          frame1.decoder.releaseOutputBuffer(buffer, true);
        }
      }

      // Очистка видеобуфера
      if (videoQueue.trimPosition != videoQueue.trimmedPosition
          && videoQueue.trimPosition <= position) {
        // Head entries older than trimPosition are removed, stopping at the first entry that is
        // not older.
        while (!videoQueue.outputQueue.isEmpty()) {
          AudioBuffer buffer = videoQueue.outputQueue.peekFirst();
          long time = buffer.presentationTimeUs;
          if (time < videoQueue.trimPosition) {
            videoQueue.outputQueue.pollFirst();
          } else {
            break;
          }
        }
        // Recording the applied value means the trim runs again only after trimPosition changes.
        videoQueue.trimmedPosition = videoQueue.trimPosition;
      }

      // Если достигнут конец потока, то обработчик на видео нужно освободить
      if (isReset) {
        // The field is read again before release, and the null check guards against releasing a
        // renderer that is already gone.
        frame1 = movie.videoRenderer;
        if (frame1 != null) {
          frame1.release();
          movie.videoRenderer = null;
        }
      }
    }
  }
}
