/*
 * Handles each DraftAction for the drafts view model. Tapping a draft either sends
 * ShowEditUnavailable when the isWritingItemOnMyPage flag is off, or records that draft in
 * editState and sets the mode to EDIT_OR_DELETE. NavigateUp sends ClearDraftAction on
 * transitionEvent.
 */
package app.draft

fun DraftsViewModel.handleDraftAction(action: DraftAction) {
    when (action) {
        is DraftAction.LocalDraftItemClicked -> {
            val localDraft = action.localDraft
            if (!permissionsRepository.value.isWritingItemOnMyPage) {
                // trySend does not suspend; if the channel cannot take the event, it is dropped
                // and the result is ignored.
                events.trySend(DraftsViewModel.ViewEvent.ShowEditUnavailable)
            } else {
                // A local draft is kept as the whole object, while a remote one is kept only by
                // its draftId.
                editState.localDraft = localDraft
                editState.editModeState.value = EditMode.EDIT_OR_DELETE
            }
        }
        is DraftAction.RemoteDraftItemClicked -> {
            val remoteDraft = action.remoteDraft
            if (!permissionsRepository.value.isWritingItemOnMyPage) {
                events.trySend(DraftsViewModel.ViewEvent.ShowEditUnavailable)
            } else {
                editState.remoteDraftId = remoteDraft.draftId
                editState.editModeState.value = EditMode.EDIT_OR_DELETE
            }
        }
        is DraftAction.NavigateUp -> {
            transitionEvent.trySend(DraftsViewModel.DraftAction.ClearDraftAction)
        }
    }
}
