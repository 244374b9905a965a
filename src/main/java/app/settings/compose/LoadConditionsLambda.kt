/*
 * Loads saved search conditions into the view model's uiState. On success the list is cleared and
 * refilled, so an empty result leaves it empty. On failure the error is logged and
 * SettingsEvent.Default is offered to eventChannel. In both cases loading is then set to false.
 */
package app.settings.compose

import logging.Logger
import kotlinx.coroutines.CoroutineScope

internal class LoadConditionsLambda(
    private val viewModel: SearchConditionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        viewModel.loadConditions()
            .onSuccess { conditions ->
                viewModel.uiState.conditions.clear()
                if (conditions.isNotEmpty()) {
                    viewModel.uiState.conditions.addAll(conditions)
                }
            }
            .onFailure { error ->
                Logger.error(error)
                viewModel.eventChannel.trySend(SettingsEvent.Default)
            }
        viewModel.uiState.loading = false
    }
}
