package app.pelmera.ui

/**
 * Outcome of the last background removal shown by the editor sheet: none yet, done, failed, the
 * device can't run it (no OpenGL ES), or the segmentation module is missing or not ready.
 */
enum class ProcessingStatus {
    NONE,
    SUCCEEDED,
    FAILED,
    UNAVAILABLE,
    UNKNOWN_MODULE,
}
