package editor.activity

import android.content.Context
import android.net.Uri
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ui.support.PermissionRequester

/** Makes the gallery entry once the storage permission is granted; a refusal makes none. */
class GalleryPermissionCallback(
    private val context: Context,
    private val folder: String,
    private val name: String,
    private val callback: (Uri?) -> Unit,
    private val format: ExportFormat
) : PermissionRequester.PermissionResultCallback {
    override fun onGranted() {
        callback(GalleryOutput.create(context, format, folder, name))
    }

    override fun onDenied() {
        callback(null)
    }
}
