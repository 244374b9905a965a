/*
 * Fetches saved search conditions and builds a titled FilterCondition for each, in parallel within
 * the given scope. It then replaces the UI list and sets the refresh state to SUCCESS, or logs the
 * error and sets FAILURE.
 */
package app.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.Logger

internal class LoadConditionsAction(private val viewModel: SearchConditionViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): Result<*> {
        val result = viewModel.searchConditionRepository.getSavedSearchConditions(true)
        result.onSuccess { list ->
            val filterConditions = list.map { cond ->
                scope.async {
                    // Each title fetch runs in its own async child, and a failed fetch yields an
                    // empty title instead of failing the whole load.
                    val titleResult = viewModel.generateSearchConditionTitleUseCase.fetchSizes(cond.condition, false)
                    val title = if (titleResult.isFailure) ""
                    else titleResult.getOrThrow()
                    FilterCondition(
                        condition = cond,
                        filter = title,
                        checked = cond.notificationFrequency.id != 0
                    )
                }
            }.awaitAll()
            // The list is cleared only after every title has been awaited, and nothing suspends
            // between clear and addAll.
            viewModel.uiState.filterConditions.clear()
            viewModel.uiState.filterConditions.addAll(filterConditions)
            viewModel.userRefreshState.value = LoadState2.SUCCESS
        }
        result.onFailure { e ->
            Logger.logError(e)
            viewModel.userRefreshState.value = LoadState2.FAILURE
        }
        return result
    }
}
