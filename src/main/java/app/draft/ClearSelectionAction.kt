/*
 * Ends a selection by clearing edit mode, the local draft and the remote draft id.
 */
package app.draft

internal fun ClearSelectionAction(viewModel: DraftsViewModel) {
    val editState = viewModel.editState
    editState.editModeState.value = null
    editState.localDraft = null
    editState.remoteDraftId = null
}
