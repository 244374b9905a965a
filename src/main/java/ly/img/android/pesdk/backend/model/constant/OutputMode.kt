package ly.img.android.pesdk.backend.model.constant

/**
 * When the editor writes an output file on export.
 */
enum class OutputMode {
    EXPORT_ALWAYS,
    EXPORT_ONLY_SETTINGS_LIST,
    EXPORT_IF_NECESSARY
}
