package ly.img.android.pesdk.backend.model.constant

/**
 * How a setting's value is saved and restored by undo and redo.
 */
enum class RevertStrategy {
    NONE,
    PRIMITIVE,
    CLONE_REVERT,
    REVERTIBLE_INTERFACE,
    SETTINGS_LIST_REVERT
}
