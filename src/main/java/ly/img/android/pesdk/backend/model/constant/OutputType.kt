package ly.img.android.pesdk.backend.model.constant

/**
 * Where the editor writes its output file.
 */
enum class OutputType {
    TEMP,
    USER_URI,
    GALLERY_URI
}
