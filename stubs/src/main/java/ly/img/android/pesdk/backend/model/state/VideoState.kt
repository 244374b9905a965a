package ly.img.android.pesdk.backend.model.state

/**
 * Stand-in for the editor SDK's video playback state (the video module, which the photo editor never loads; the
 * first commit's VideoState waits on its absent timer and composition classes). Only the members the event
 * handlers call; no video is loaded, so they change nothing. It is no state class, so lookups by name still find
 * no video module.
 */
class VideoState {
    @JvmField
    var n = false

    fun v() {}

    fun w() {}

    fun A(time: Long) {}

    companion object {
        @JvmStatic
        fun G(state: VideoState) {}
    }
}
