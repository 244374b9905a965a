/*
 * Hands out unique JPEG paths in temporary_images under the files directory, either as a File or
 * as a FileProvider content URI.
 */
package app.garravio

import android.net.Uri
import androidx.core.content.FileProvider
import app.component.BaseApplication
import java.io.File
import java.util.UUID

class TemporaryImageRepository(
    val context: BaseApplication,
) {
    fun getTempImageUri(): Uri {
        val authority = "${context.packageName}.fileprovider"
        // The authority must match a declared FileProvider whose paths cover this folder, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(context, authority, createTempImageFile())
    }

    fun createTempImageFile(): File {
        // Only the folder is created here. The file itself is not written.
        val tempImageDir = File(context.filesDir, "temporary_images").apply { mkdirs() }
        val fileName =
            "${UUID.randomUUID()}.jpg"
        return File(tempImageDir, fileName)
    }
}
