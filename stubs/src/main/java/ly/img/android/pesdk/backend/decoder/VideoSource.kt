package ly.img.android.pesdk.backend.decoder

/** Stand-in for the video module's video decoder source (absent from the tree): an empty source with no format info. */
class VideoSource {
    val sourceType = SOURCE_TYPE.EMPTY

    fun fetchFormatInfo(): FormatInfo? = null

    class FormatInfo(val durationInNano: Long)

    enum class SOURCE_TYPE { EMPTY }
}
