/*
 * Clears edit mode along with the selected local draft and remote id.
 */
package app.draft

private fun ResetAction(viewModel: DraftsViewModel) {
    val editState = viewModel.editState
    editState.editModeState.value = null
    editState.localDraft = null
    editState.remoteDraftId = null
}
