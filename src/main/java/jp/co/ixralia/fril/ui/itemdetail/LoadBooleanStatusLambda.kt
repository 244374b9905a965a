package jp.co.ixralia.fril.ui.itemdetail

import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.ItemDetailEvent

suspend fun ItemDetailViewModel.loadRequiredProfileStatus() {
    // Success and failure each emit exactly one event.
    requiredProfileRepository.isRegistered()
        .onSuccess {
            events(ItemDetailEvent.CheckRequiredProfileSuccess(it))
        }
        .onFailure {
            events(ItemDetailEvent.CheckRequiredProfileFailure(ErrorMessages.getErrorText(context, it), it))
        }
    // Runs after either outcome, so order processing is cleared even when the check fails.
    uiState.setOrderProcessing(false)
}
