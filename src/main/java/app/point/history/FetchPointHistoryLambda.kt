/*
 * Loads one month of point history through the view model's repository. It writes either the
 * histories or an error message into the shared state, with the loading flag raised around the
 * call.
 */
package app.point.history

import app.common2.ErrorMessages
import logging.Logger

internal suspend fun fetchPointHistoryLambda(
    viewModel: PointHistoryViewModel,
    year: Int,
    month: Int
) {
    viewModel.state.isLoading.value = true

    viewModel.pointHistoryRepository.fetchPointHistory(year, month)
        .onSuccess { result ->
            viewModel.state.monthData.value = result.histories
        }.onFailure {
            Logger.error(it)

            viewModel.state.isError.value = true
            viewModel.state.errorMessage.value =
                ErrorMessages.getErrorText(viewModel.getApplication(), it)
        }
    // Reached after either result branch, so loading clears on failure as well.
    viewModel.state.isLoading.value = false
}
