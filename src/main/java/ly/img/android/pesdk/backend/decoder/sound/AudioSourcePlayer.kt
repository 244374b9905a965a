package ly.img.android.pesdk.backend.decoder.sound

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Process
import android.util.Log
import app.editor.state.StateHandlerReceiver
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.roundToLong
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.Draft
import ly.img.android.pesdk.utils.EntrySetView
import ly.img.android.pesdk.utils.FetchContinuation
import ly.img.android.pesdk.utils.MapBacking
import ly.img.android.pesdk.utils.PCMAudioData
import ly.img.android.pesdk.utils.ViewUtils
import sync.Waiter

/**
 * Audio source player that decodes and plays an audio source.
 *
 * @param stateHandler The [StateHandler] this player has and his dependencies
 * @param audioSource The single audio  to use for playback.
 * @property usePreviewTime If the given [audioSource] is synchronized with the UI preview time
 * @property listenToGlobalMuteState If this player should be muted with the global state
 * [TrimSettings.isMuted]
 */
class AudioSourcePlayer(override var stateHandler: StateHandler,
                        audioSource: ViewUtils? = null,
                        private val usePreviewTime: Boolean = false,
                        private val listenToGlobalMuteState: Boolean = false)
  : StateHandlerReceiver {

  /** True after [stop] was called, reset by [play] and [pause]. */
  var isStopped: Boolean = false

  /** The audio source to play; setting it restarts playback from the beginning. */
  var audioSource: ViewUtils? = audioSource
    set(value) {
      field = value
      // Resetting to 0 makes the decoder thread jump to the start of the new source on its next
      // pass.
      seekTime = 0
      updateShouldDecodeAndPlay()
    }

  /**
   * Lazy, but isMuted reads it during construction, so TrimSettings must already be available from
   * the state handler.
   */
  private val trimSettings: TrimSettings by lazy { stateHandler.getStateOf(TrimSettings::class.java) as TrimSettings }
  private val videoPlayState: VideoState by lazy { stateHandler.getStateOf(VideoState::class.java) as VideoState }

  /** If the player is muted. */
  private var isMuted: Boolean = trimSettings.isMuted()
    set(value) {
      field = value
      updateShouldDecodeAndPlay()
    }

  /** Is the app in foreground. */
  private var appIsInForeground: Boolean = true
    set(value) {
      field = value
      updateShouldDecodeAndPlay()
    }

  /** Whether audio is playing or paused. */
  var isPlaying: Boolean = false
    private set(value) {
      field = value
      updateShouldDecodeAndPlay()
    }

  /**
   * A fair lock, so concurrent play calls create the decoder thread only once.
   */
  private val startLock = ReentrantLock(true)

  /** Wait while we don't wanna play. */
  private val doDecodeAndPlay = Waiter(!isMuted && appIsInForeground && isPlaying)

  /** Pending seek time, or -1 if there is none. */
  @Volatile
  private var seekTime = -1L

  /** Last Played index; */
  private var lastPlayedIndex = -1L

  /** Last preview time, compared with the current preview time. */
  private val lastPreviewTime = -1L

  private var currentIndex: Long = 0
  private var recentlyPlayedIndex: Long = -1

  /** AudioSource decoder thread. */
  private val decoderThread = EntrySetView(destroy = {
    doDecodeAndPlay.set(true)
    it.loop.isRunning = false
    it.wakeUp()
  }, initializer = {
    FetchContinuation("AudioSourceMixPlayer decoder", audioDecoderRunnable).apply { start() }
  })

  /** Buffer for all the decoded audio samples. */
  private val sourceSampleBuffer = ShortArray(bufferSize / 2)

  /** Loop run by the audio decoder thread. */
  private val audioDecoderRunnable: (MapBacking) -> Unit = { loop ->
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)

    val audioTrack = AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
        AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM)

    while (loop.isRunning) {
      // Nothing is written while the video state is active, so the two do not play at the same
      // time.
      if (appIsInForeground && !isMuted && isPlaying && !videoPlayState.isActive) {
        var currentIndex = currentIndex
        val currentSecond = PCMAudioData.sampleIndexToTime(SAMPLE_RATE, currentIndex)

        if (usePreviewTime) {
          val currentPreviewTime = videoPlayState.playbackTimer.currentTime()

          // When the preview time has not changed since the last pass, the index falls back to the
          // last index that was read.
          if (currentPreviewTime == lastPreviewTime) {
            currentIndex = lastPlayedIndex
          } else if (currentSecond < (currentPreviewTime - bufferTime) || currentSecond > (currentPreviewTime + bufferTime)) {
            // The index is resynced to the preview only when the drift exceeds one buffer length
            // in either direction. Smaller drift keeps the running index.
            currentIndex = PCMAudioData.timeToSampleIndex(SAMPLE_RATE, videoPlayState.playbackTimer.currentTime()).also {
              Log.i("audio-play", "Correct time shifted index " +
                  "${PCMAudioData.timeToSampleIndex(SAMPLE_RATE, videoPlayState.playbackTimer.currentTime())} ${this@AudioSourcePlayer.currentIndex}")
            }
          }
        } else if (seekTime >= 0) {
          // A pending seek is applied only when playback is not driven by the preview time. It is
          // consumed once.
          currentIndex = PCMAudioData.timeToSampleIndex(SAMPLE_RATE, seekTime)
          seekTime = -1
        }

        // The track must be in the playing state before write, or the written data is not heard.
        if (audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
          audioTrack.play()
        }

        // Skips writing when the index equals recentlyPlayedIndex.
        if (recentlyPlayedIndex != currentIndex) {
          this.currentIndex = playAudioAt(audioTrack, currentIndex)
        }
      }

      // The thread sleeps for at most one second per pass while the loop is waiting, then checks
      // its flags again.
      synchronized(loop.lock) {
        if (loop.isRunning && loop.isWaiting) {
          try {
            (loop.lock as Object).wait(1000)
          } catch (ignored: InterruptedException) {
          }

        }
      }
    }

    audioTrack.flush()
    audioTrack.release()
  }

  init {
    stateHandler.addReceiver(this)
  }

  /** Writes the given startIndex of audio data to the [audioTrack] and returns the new index. */
  private fun playAudioAt(audioTrack: AudioTrack, startIndex: Long = Long.MAX_VALUE): Long {
    return try {
      // Clearing first means silence is written when there is no source or the start index
      // repeats.
      Draft.clear(sourceSampleBuffer)

      // Samples are interleaved stereo, so the index advances in frames of two shorts: 4410 shorts
      // move it by 2205. This is the fallback when nothing is read.
      var nextIndex = startIndex + sourceSampleBuffer.size / 2

      val audioSource = audioSource
      // A repeated start index is not read again; the cleared buffer is written in its place.
      if (audioSource != null && lastPlayedIndex != startIndex) {
        nextIndex = audioSource.readData(sourceSampleBuffer, startIndex, SAMPLE_RATE, CHANNEL_COUNT)
        lastPlayedIndex = startIndex
      }

      audioTrack.write(sourceSampleBuffer, 0, sourceSampleBuffer.size)

      nextIndex
    } catch (e: Exception) {
      e.printStackTrace()
      // On failure the index does not advance, so the same position is tried on the next pass.
      startIndex
    }

  }

  /** Set the condition to whenever a aduio sycle should executed or skipped. */
  private fun updateShouldDecodeAndPlay() {
    // A null source also counts as "don't play", so the waiter stays closed.
    doDecodeAndPlay.set(!isMuted && appIsInForeground && isPlaying && audioSource != null)
  }

  fun bindStateHandler(stateHandler: StateHandler) {
    this.stateHandler = stateHandler
  }

  fun finalize() {
    stateHandler.removeReceiver(this)
  }

  /** Marks the app as being in background. */
  fun onAppPause() {
    appIsInForeground = false
  }


  /** Marks the app as being in foreground. */
  fun onAppResume() {
    appIsInForeground = true
  }

  /** Stops the playback when the app stops. */
  fun onAppStop() {
    stop()
  }

  /** Takes over the global mute state, if this player listens to it. */
  fun onMuteChange() {
    // Without listening, the mute state stays at the value read at construction.
    if (listenToGlobalMuteState) {
      isMuted = trimSettings.isMuted()
    }
  }

  /** Pause the audio playback. */
  fun pause() {
    isStopped = false
    isPlaying = false
  }

  /** Start the audio playback. */
  fun play() {
    isStopped = false
    isPlaying = true


    startLock.withLock {
      decoderThread.value
    }
  }

  /** Release and free up this AudioSourcePlayer from the memory. */
  fun release() {
    // The receiver is removed before stopping, so no state callbacks arrive during teardown.
    finalize()
    stop()
  }

  /** Stop the audio from playing. */
  fun stop() {
    // Seek is reset to 0 so a later play starts from the beginning.
    seekTime = 0
    isPlaying = false
    isStopped = true

    // Destroying sets the waiter to true and clears isRunning, so a blocked decoder thread wakes,
    // leaves the loop and releases the AudioTrack.
    decoderThread.destroy()
    audioSource?.release()
  }

  companion object {
    const val CHANNEL_COUNT = 2
    const val SAMPLE_RATE = 44100
    private val bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
        AudioFormat.ENCODING_PCM_16BIT)

    // in nanoseconds
    private val bufferTime = (bufferSize * 1000000.0 / (SAMPLE_RATE * CHANNEL_COUNT)).roundToLong() * 1000
  }
}
