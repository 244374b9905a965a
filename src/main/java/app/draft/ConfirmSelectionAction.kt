/*
 * Hands the selected draft of the current tab on for editing. The local tab sends EditLocalDraft
 * and the remote tab sends EditRemoteDraft. No event is sent when nothing is selected for that
 * tab. The selection and edit mode are cleared either way.
 */
package app.draft

internal fun ConfirmSelectionAction(viewModel: DraftsViewModel) {
        val editState = viewModel.editState
        val remoteDraftId = editState.remoteDraftId
        val localDraft = editState.localDraft
        val currentTab = viewModel.selectedTab
        when (currentTab) {
            DraftType.LOCAL -> localDraft?.let { localDraft ->
                viewModel.transitionEvent.trySend(DraftsViewModel.DraftAction.EditLocalDraft(localDraft))
            }

            DraftType.REMOTE -> remoteDraftId?.let { id ->
                viewModel.transitionEvent.trySend(DraftsViewModel.DraftAction.EditRemoteDraft(id))
            }
        }

        editState.editModeState.value = null
        editState.localDraft = null
        editState.remoteDraftId = null
    }
