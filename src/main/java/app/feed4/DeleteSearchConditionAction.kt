/*
 * Deletes one saved search condition through the view model's repository. On success the payload
 * is marked as removed; on failure the error is logged with the condition id and becomes a toast
 * event on the view model's event channel.
 */
package app.feed4

import app.common2.ErrorMessages
import app.itemlist.ui.FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload
import logging.Logger

class DeleteSearchConditionAction(
    private val viewModel: MyListTabViewModel,
    private val condition: ItemDetailOrderPayload,
) {
    suspend operator fun invoke() {
        viewModel.searchConditionRepository.deleteConditionById(condition.conditionId)
            .onSuccess {
                // This is set only on success, so a failed delete leaves the entry in place.
                condition.removed.value = true
            }.onFailure { e ->
                val ex = RuntimeException("Failed to delete saved search condition: ${condition.conditionId}", e)
                Logger.error(ex)
                // trySend does not suspend, so sending the error message never holds up this
                // action.
                viewModel.eventChannel.trySend(
                    MyListScreenEvent.ShowToast(
                        message = ErrorMessages.toUiError(e),
                    ),
                )
            }
    }
}
