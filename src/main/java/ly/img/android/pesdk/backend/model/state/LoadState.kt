package ly.img.android.pesdk.backend.model.state

import android.graphics.BitmapFactory
import java.util.concurrent.Executors
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.manager.ImglyState

/**
 * What is known of the source that [LoadSettings] names: its type and, for an image, its size.
 */
class LoadState : ImglyState() {

    enum class SourceType {
        UNKNOWN,
        BROKEN,
        IMAGE,
        VIDEO
    }

    @Volatile
    var sourceType = SourceType.UNKNOWN
        private set

    @Volatile
    var imageSize = ImageSize.DEFAULT_SIZE
        private set

    /** The decoder of a video source; the photo editor loads no video, so there is none. */
    val videoSource: VideoSource? = null

    /** The file format of an image source, when it is one the editor tells apart. */
    @Volatile
    var imageFormat: ImageFileFormat? = null
        private set

    /**
     * Reads the source's info off the main thread, when the editor's show state is ready or the
     * source changes; [LoadSourceInfoTask] then tells the listeners (LoadState.SOURCE_INFO).
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadSourceInfo(showState: EditorShowState) {
        sourceInfoWorker.execute(LoadSourceInfoTask("LoadSourceInfo", this))
    }

    /**
     * Reads the type of the source and, for an image, its size from its bounds alone. A source that
     * can't be opened or decoded is [SourceType.BROKEN].
     */
    fun loadSourceInfo() {
        val uri = getStateOf(LoadSettings::class.java).source
        val resolver = stateHandler?.context?.contentResolver
        if (uri == null || resolver == null) {
            sourceType = SourceType.UNKNOWN
            imageSize = ImageSize.DEFAULT_SIZE
            return
        }
        if (resolver.getType(uri)?.startsWith("video/") == true) {
            imageSize = ImageSize.DEFAULT_SIZE
            imageFormat = null
            sourceType = SourceType.VIDEO
            return
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            options.outWidth = -1
        }
        imageFormat = when (options.outMimeType) {
            "image/png" -> ImageFileFormat.PNG
            "image/gif" -> ImageFileFormat.GIF
            "image/jpeg" -> ImageFileFormat.JPEG
            else -> null
        }
        if (options.outWidth > 0 && options.outHeight > 0) {
            imageSize = ImageSize(options.outWidth, options.outHeight)
            sourceType = SourceType.IMAGE
        } else {
            imageSize = ImageSize.DEFAULT_SIZE
            sourceType = SourceType.BROKEN
        }
    }

    companion object {
        private val sourceInfoWorker = Executors.newSingleThreadExecutor { Thread(it, "LoadState source info") }
    }
}
