/*
 * Deletes a remote draft by its view-state id; success emits an event and reloads the selected
 * tab, while failure is logged and emits an event carrying a UI message.
 */
package app.draft

import app.common2.ErrorMessages
import app.draft.DraftsViewModel.ViewEvent
import logging.Logger

suspend fun DraftsViewModel.deleteRemoteDraftJob(viewStateId: Long) {
    val response = draftsDeletionRepository.deleteDraft(viewStateId)

    response.onSuccess {
        events.trySend(ViewEvent.DeleteRemoteDraftSucceeded)
        reloadTab(selectedTab)
    }.onFailure {
        Logger.error(it)
        events.trySend(ViewEvent.DeleteRemoteDraftFailed(ErrorMessages.toUiError(it)))
    }
}
