/*
 * Exposes a shared list of two MIME types, GIF and WebP.
 */
package app.itemdetail

interface ImageFormats {
    companion object {
        val mimeTypes: List<MimeType> = listOf(MimeType.GIF, MimeType.WEBP)
    }
}
