/*
 * Turns a notification switch into a frequency update for one saved search condition. On success
 * the new value is mirrored into the payload; on failure the error is logged and shown as a toast.
 */
package app.feed4

import app.common2.ErrorMessages
import app.itemlist.ui.FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload
import logging.Logger

class UpdateSearchConditionAction(
    private val isShared: Boolean,
    private val viewModel: MyListTabViewModel,
    private val condition: ItemDetailOrderPayload,
) {
    suspend operator fun invoke() {
        // Notifications on are sent at frequency 1, off at 0.
        viewModel.searchConditionRepository.updateNotificationFrequency(
            notificationFrequency = if (isShared) 1 else 0,
            conditionId = condition.conditionId,
        ).onSuccess {
            // This is written only on success, so after a failed update the payload keeps its
            // previous value while the toast reports the error.
            condition.notificationEnabled.value = isShared
        }.onFailure { e ->
            val ex =
                RuntimeException(
                    "Failed to update saved search condition: ${condition.conditionId}",
                    e,
                )
            Logger.error(ex)
            viewModel.eventChannel.trySend(
                MyListScreenEvent.ShowToast(
                    message = ErrorMessages.toUiError(e),
                ),
            )
        }
    }
}
