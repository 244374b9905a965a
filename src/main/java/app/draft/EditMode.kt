package app.draft

/** Which draft dialog is shown for the selected draft; EditState holds null for none. */
enum class EditMode {
    EDIT_OR_DELETE,
    DELETE_CONFIRMATION,
}
