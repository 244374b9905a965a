/*
 * Switches edit mode to delete confirmation and leaves the selection as it is.
 */
package app.draft

internal fun DeleteConfirmAction(viewModel: DraftsViewModel) {
    val editState = viewModel.editState
    editState.editModeState.value = EditMode.DELETE_CONFIRMATION
}
