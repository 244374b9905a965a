package ly.img.android.pesdk.utils

/** Stand-in for the video module's playback clock (absent from the tree); the photo editor plays no video, so it keeps no time. */
class PlaybackTimer {
    var isRunning = false
    val currentTime = 0L
    val startTime = 0L

    fun start(time: Long) {}

    fun stop(time: Long) {
        isRunning = false
    }

    fun elapsedTime(): Long = 0L

    fun setRange(start: Long, end: Long) {}

    fun seek(time: Long) {}
}
