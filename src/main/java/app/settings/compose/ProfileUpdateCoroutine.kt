/*
 * Sends a new notification frequency for one search condition through the repository and reflects
 * the result in the view-model state. On success the matching condition is marked as notifying
 * with the new frequency label, and a fixed confirmation snackbar is shown. On failure the
 * exception is turned into a UI error snackbar. In both cases any visible snackbar is dismissed
 * first, so the new message replaces it.
 */
package app.settings.compose

import app.common2.toUiError
import app.messaging.UiString

internal suspend fun ProfileUpdateCoroutine(
    viewModel: SearchConditionViewModel,
    conditionId: Long,
    notificationInterval: Int,
    notificationStatusId: Int,
) {
    val state = viewModel.state

    viewModel.searchConditionRepository
        .updateNotificationFrequency(notificationInterval, conditionId)
        .onSuccess {
            // indexOfFirst returns -1 when no condition has this id; the list is then left alone,
            // but the success snackbar is still shown.
            val index = state.conditions.indexOfFirst { it.id == conditionId }
            if (index >= 0) {
                // Replacing the element with a copy, rather than changing it in place, gives the
                // list a new element to observe.
                state.conditions[index] = state.conditions[index].copy(
                    isNotification = true,
                    frequency = UiString.StringRes(notificationStatusId)
                )
            }

            state.snackbarState.run {
                currentSnackbar?.dismiss()
                showSnackbar(UiString.StringRes(2131953122))
            }
        }
        .onFailure { exception ->
            state.snackbarState.run {
                currentSnackbar?.dismiss()
                showSnackbar(toUiError(exception))
            }
        }
}
