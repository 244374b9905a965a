package ly.img.android.pesdk.backend.decoder

/**
 * File format of an image source.
 */
enum class ImageFileFormat {
    PNG,
    GIF,
    JPEG
}
