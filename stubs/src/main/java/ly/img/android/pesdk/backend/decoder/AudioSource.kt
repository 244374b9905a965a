package ly.img.android.pesdk.backend.decoder

/** Stand-in for the video module's audio decoder source (absent from the tree): decodes nothing. */
class AudioSource {
    companion object {
        fun create(videoSource: VideoSource): AudioSource = AudioSource()
    }
}
