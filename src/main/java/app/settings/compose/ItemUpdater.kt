/*
 * Saves a new notification frequency code for one saved condition, then patches the row at
 * position in the shared state list. On success, the row's frequency text is replaced and a
 * confirmation snackbar appears. On failure, the row's notification flag goes back to the opposite
 * of isChecked and an error snackbar appears. position must still index the same row when the call
 * returns.
 */
package app.settings.compose

import app.common2.ErrorMessages
import app.messaging.UiString
import app.search.NotificationFrequency

class ItemUpdater(
    private val viewModel: SearchConditionViewModel,
    private val itemId: Long,
    private val code: Int,
    private val position: Int,
    private val isChecked: Boolean
) {

    suspend fun update() {
        // The state is read once, and both result branches below write through this reference.
        val state = viewModel.state

        val result = viewModel.searchConditionRepository.updateNotificationFrequency(
            code,
            itemId
        )

        // Any visible snackbar is dismissed before the new one is shown, so the new one replaces
        // it instead of waiting behind it.
        result.fold(
            onSuccess = {
                val frequency = UiString.StringRes(
                    NotificationFrequency.getDescriptionRes(code)
                )

                val item = state.conditions[position]

                val updatedCondition = item.copy(
                    frequency = frequency
                )

                state.conditions[position] = updatedCondition

                state.snackbarState.currentSnackbar?.dismiss()
                state.snackbarState.showSnackbar(
                    UiString.StringRes(2131953122)
                )
            },
            onFailure = { error ->
                val previousState = !isChecked

                val updatedItem = state.conditions[position]

                val restoredItem = updatedItem.copy(
                    isNotification = previousState
                )

                state.conditions[position] = restoredItem

                state.snackbarState.currentSnackbar?.dismiss()
                state.snackbarState.showSnackbar(
                    ErrorMessages.toUiError(error)
                )

            }
        )
    }
}
