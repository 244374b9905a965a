package app.itemdetail

/**
 * Image MIME types that ImageFormats lists.
 */
enum class MimeType(val value: String) {
    GIF("image/gif"),
    WEBP("image/webp")
}
