/*
 * Fetches the remote draft for itemCode and reports the result to the owning view model: on
 * success it stores the draft and emits DraftLoaded, and on failure it logs the error and emits a
 * toast.
 */
package jp.co.ixralia.fril.ui.additem

import app.common2.ErrorMessages
import logging.Logger
import jp.co.ixralia.fril.ui.additem.RemoteDraftViewModel.DraftEvent

class LoadItemLambda(val owner: RemoteDraftViewModel, val itemCode: Long) {
    suspend operator fun invoke() {
        val result = owner.remoteDraftRepository.fetchDraft(itemCode)
        result.onSuccess {
            owner.draft = it
            owner.events.value = DraftEvent.DraftLoaded(it)
        }
        result.exceptionOrNull()?.let { error ->
            Logger.log(error)
            owner.events.value = DraftEvent.ShowToast(ErrorMessages.toUiError(error))
        }
    }
}
