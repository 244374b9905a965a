/*
 * Saves the global search-notification flag and, only if that save succeeds, fetches the
 * conditions again. On success the list is rebuilt, loading ends and a confirmation snackbar
 * appears. A failure in either step is logged, sets expanded to the opposite of the requested
 * flag, ends loading and shows an error.
 */
package app.settings.compose

import app.common2.ErrorMessages
import logging.Logger
import app.messaging.UiString

class ListReloader(
    private val viewModel: SearchConditionViewModel,
    private val enabled: Boolean
) {

    suspend fun run() {
        val state = viewModel.state

        val saveResult = viewModel
            .searchConditionRepository
            .setSearchNotificationEnabled(enabled)

        // A save failure skips the fetch and is carried into the same failure branch below.
        val conditionsResult = saveResult.fold(
            onSuccess = {
                viewModel.fetchSearchConditions()
            },
            onFailure = { error ->
                Result.failure(error)
            }
        )

        conditionsResult.fold(
            onSuccess = { result ->
                state.conditions.clear()
                if (enabled && result.isNotEmpty()) {
                    // When enabled is false, the list is left empty even if the fetch returned
                    // items.
                    state.conditions.addAll(result)
                }
                state.loading = false
                state.snackbarState.currentSnackbar?.dismiss()
                state.snackbarState.showSnackbar(UiString.StringRes(2131953122))
            },
            onFailure = { error ->
                Logger.error(error)
                state.expanded = !enabled
                state.loading = false
                state.snackbarState.currentSnackbar?.dismiss()
                state.snackbarState.showSnackbar(ErrorMessages.toUiError(error))
            }
        )
    }
}
