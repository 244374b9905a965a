/*
 * Marks the state as loading, asks whether search notifications are enabled and stores the answer
 * in expanded. On failure it sends SettingsEvent.Default and logs the error; loading is reset on
 * both paths.
 */
package app.settings.compose

import logging.Logger

class LoadingStateUpdater(private val viewModel: SearchConditionViewModel) {

    suspend fun update() {

        viewModel.state.loading = true

        val result = viewModel.searchConditionRepository.isSearchNotificationEnabled()

        result.onSuccess { success ->
            viewModel.state.expanded = success

            viewModel.state.loading = false
        }

        result.onFailure { error ->
            viewModel.state.loading = false

            viewModel.eventChannel.send(SettingsEvent.Default)

            Logger.error(error)
        }
    }
}
