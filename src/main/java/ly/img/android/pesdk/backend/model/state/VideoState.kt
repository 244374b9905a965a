package ly.img.android.pesdk.backend.model.state

import videocomposition.PartChangeListener
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.PlaybackTimer

/**
 * Shared playback state of the video.
 */
open class VideoState : ImglyState(), PartChangeListener {

    // ---- VIDEO STATES ---------------------------------------------------------------------------
    private val loadStateLazy = lazy { getStateOf(LoadState::class.java) }
    private val trimSettingsLazy = lazy { getStateOf(TrimSettings::class.java) }

    private val playbackTimer = PlaybackTimer()

    /**
     * A value of -1 means the duration is not cached. getDurationInNano fills it in and
     * selectVideo clears it.
     */
    internal var cachedDurationInNano: Long = -1

    /**
     * Video time in Nanoseconds.
     */
    var presentationTimeInNano: Long = 0
        set(presentationTimeInNano) {
            // Assigning the current value again sends no PRESENTATION_TIME notification.
            if (field != presentationTimeInNano) {
                field = presentationTimeInNano
                dispatchEvent("VideoState.PRESENTATION_TIME", false)
            }
        }

    private var pendingSeekTime: Long = 0

    /** Whether frames can be sought (an export draws only then); set at the export's start. */
    var isSeekable = false

    private var isDirty = false

    /**
     * Returns the duration of the current viewed video or -1 in case of no video available.
     */
    fun getDurationInNano(): Long {
        // A missing source or missing format info also stores -1, so the lookup runs again on
        // every call until a duration can be read.
        if (cachedDurationInNano == -1L) {
            val videoSource = loadStateLazy.value.videoSource
            cachedDurationInNano = videoSource?.fetchFormatInfo()?.durationInNano ?: -1
        }
        return cachedDurationInNano
    }

    /**
     * This will start the playing of the video.
     */
    fun startVideo() {
        isPlaying = true
        // This has to run after isPlaying changes, because updatePlaybackTimer reads the new
        // value.
        updatePlaybackTimer()
        dispatchEvent("VideoState.VIDEO_START", false)
    }

    /**
     * This will pause the playing of the video.
     */
    fun stopVideo() {
        isPlaying = false
        updatePlaybackTimer()
        dispatchEvent("VideoState.VIDEO_STOP", false)
    }

    /**
     * `true` if the video is currently in playing mode.
     */
    private var isPlaying = true
    fun isPlaying(): Boolean {
        return isPlaying
    }

    var isPaused = false

    private fun updatePlaybackTimer() {
        // The timer runs only while playing and not paused. Setting isPaused by itself does not
        // change the timer until the next startVideo or stopVideo.
        if (isPlaying && !isPaused) {
            if (!playbackTimer.isRunning) {
                playbackTimer.start(playbackTimer.currentTime - playbackTimer.startTime)
                playbackTimer.isRunning = true
            }
        } else {
            playbackTimer.stop(playbackTimer.elapsedTime())
        }
    }

    private var isActive = true

    /**
     * Resets or selects a new video.
     */
    fun selectVideo() {
        cachedDurationInNano = -1
        val videoSource = loadStateLazy.value.videoSource
        if (videoSource != null) {
            pendingSeekTime = -1

            val settings = trimSettingsLazy.value
            playbackTimer.setRange(settings.startTime, settings.endTime)
            playbackTimer.seek(0)

            dispatchEvent("VideoState.VIDEO_SELECTED", false)
        }
    }

    fun updateTrimRange() {
        // While a positive pendingSeekTime is set, the trim range is not applied to the timer.
        if (pendingSeekTime <= 0) {
            val settings = trimSettingsLazy.value
            playbackTimer.setRange(settings.startTime, settings.endTime)
        }
    }

    // Part changes need no handling here.
    override fun onPartChanged(part: VideoCompositionSettings.VideoPart) {
    }

    companion object {
        /**
         * When playing, the timer restarts from zero; otherwise it stops at zero.
         */
        fun resetPlaybackTimer(state: VideoState) {
            val timer = state.playbackTimer
            when {
                state.isPlaying -> {
                    timer.start(0)
                    timer.isRunning = true
                }
                else -> timer.stop(0)
            }
        }
    }
}
