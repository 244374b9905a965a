/*
 * Maps each export choice to a media type, MIME type and file extension; the video entries take
 * their MIME types from Android's MediaFormat constants.
 */
package ly.img.android.pesdk.backend.model.constant

import android.media.MediaFormat
import ly.img.android.MediaType

enum class ExportFormat(val type: MediaType, val mimeType: String, val fileExtension: String) {
    AUTO(MediaType.UNKNOWN, "", ""),
    IMAGE_JPEG(MediaType.IMAGE, "image/jpeg", ".jpg"),
    IMAGE_PNG(MediaType.IMAGE, "image/png", ".png"),
    VIDEO_MP4(MediaType.VIDEO, MediaFormat.MIMETYPE_VIDEO_AVC, ".mp4"),
    VIDEO_VP8(MediaType.VIDEO, MediaFormat.MIMETYPE_VIDEO_VP8, ".webm")
}
