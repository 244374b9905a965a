package editor.activity

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import ly.img.android.pesdk.backend.model.constant.ExportFormat

/**
 * The gallery entry an export is written to: pending until the save operation publishes it, or
 * null when the gallery refuses it.
 */
object GalleryOutput {
    @JvmStatic
    fun create(context: Context, format: ExportFormat, folder: String, name: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name + format.fileExtension)
            put(MediaStore.MediaColumns.MIME_TYPE, format.mimeType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/$folder")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }
        return try {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            null
        }
    }
}
