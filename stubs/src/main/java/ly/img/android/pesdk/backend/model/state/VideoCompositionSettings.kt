package ly.img.android.pesdk.backend.model.state

/**
 * Stand-in for the editor SDK's video composition settings (the video module, which the photo editor never loads;
 * the first commit's VideoCompositionSettings waits on the absent video decoder and clip classes). Only the members
 * the event handlers call; no video is loaded, so they hold nothing. It is no settings class, so lookups by name
 * still find no video module.
 */
class VideoCompositionSettings {
    @JvmField
    var v = false

    fun L() {}
}
