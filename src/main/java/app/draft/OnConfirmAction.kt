/*
 * Deletes the selected draft of the current tab in a view model coroutine. A remote draft is
 * deleted by its id, and a local draft by its localDraftId with the flag set to true.
 */
package app.draft

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun OnConfirmAction(viewModel: DraftsViewModel) {
        val editState = viewModel.editState
        val remoteDraftId = editState.remoteDraftId
        val localDraft = editState.localDraft
        when (viewModel.selectedTab) {
            DraftType.REMOTE -> remoteDraftId?.let { id ->
                viewModel.viewModelScope.launch {
                    viewModel.deleteRemoteDraftJob(id)
                }
            }

            DraftType.LOCAL -> localDraft?.let { localDraft ->
                viewModel.viewModelScope.launch {
                    viewModel.deleteLocalDraftJob(localDraft.localDraftId, true)
                }
            }
        }

        // Runs right after the launch, so the selection is cleared before the deletion finishes.
        editState.editModeState.value = null
        editState.localDraft = null
        editState.remoteDraftId = null
    }
