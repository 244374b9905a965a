/*
 * Loads the editable profile and sends a success event with it, or a failure event with
 * ErrorMessages text. Order processing is then cleared either way.
 */
package jp.co.ixralia.fril.ui.itemdetail

import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.ItemDetailEvent

suspend fun ItemDetailViewModel.loadRequiredProfileStatus() {
    requiredProfileRepository.getEditableProfile()
        .onSuccess {
            events.trySend(ItemDetailEvent.CheckRequiredProfileSuccess(it))
        }
        .onFailure {
            events.trySend(ItemDetailEvent.CheckRequiredProfileFailure(ErrorMessages.getErrorText(getApplication(), it), it))
        }
    uiState.setOrderProcessing(false)
}
