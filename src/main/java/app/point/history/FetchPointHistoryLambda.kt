package app.point.history

import app.common2.getErrorText
import logging.Logger

private suspend fun fetchPointHistoryLambda(
    viewModel: PointHistoryViewModel,
    year: Int,
    month: Int
) {
    // Loading is set before the request and cleared after either outcome, so it never stays true
    // on failure.
    viewModel.state.isLoading.value = true

    viewModel.pointHistoryRepository.fetchPointHistory(year, month)
        .onSuccess { result ->
            viewModel.state.monthData.value = result.histories
        }.onFailure {
            Logger.error(it)

            // The error flag is never reset here, so a later success still leaves it true.
            viewModel.state.isError.value = true
            viewModel.state.errorMessage.value =
                viewModel.getErrorText(it)
        }
    viewModel.state.isLoading.value = false
}
