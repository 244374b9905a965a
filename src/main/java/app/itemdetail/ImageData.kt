/*
 * Describes one image by its Uri, an optional MIME type and a modification value.
 */
package app.itemdetail

import android.net.Uri

data class ImageData(
    val uri: Uri,
    val mimeType: MimeType?,
    val dateModified: Int
)
