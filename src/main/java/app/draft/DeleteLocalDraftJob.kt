/*
 * Deletes a stored local draft, then reloads the selected tab; success and failure events go out
 * only when deleteAction is true, though failures are always logged.
 */
package app.draft

import app.draft.DraftsViewModel.ViewEvent
import logging.Logger

suspend fun DraftsViewModel.deleteLocalDraftJob(draftId: String, deleteAction: Boolean) {
    val response = localDraftRepository.deleteDraft(draftId)
    response.onSuccess {
        if (deleteAction) {
            events.trySend(ViewEvent.DeleteLocalDraftSucceeded)
        }
        reloadTab(selectedTab)
    }.onFailure {
        Logger.error(it)
        if (deleteAction) {
            events.trySend(ViewEvent.DeleteLocalDraftFailed)
        }
    }
}
