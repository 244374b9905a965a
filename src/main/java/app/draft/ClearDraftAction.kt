/*
 * Leaves edit mode and forgets the selected local draft and remote id.
 */
package app.draft

private fun ClearDraftAction(viewModel: DraftsViewModel) {
    val editState = viewModel.editState
    editState.editModeState.value = null
    editState.localDraft = null
    editState.remoteDraftId = null
}
