package app.settings.compose

import logging.Logger

class LoadingStateUpdater(private val seg: SearchConditionViewModel) {

    suspend fun update() {

        // Loading stays true until either outcome clears it.
        seg.state.loading = true

        val result = seg.searchConditionRepository.loadSearchConditions()

        result.onSuccess { success ->
            seg.state.expanded = success

            seg.state.loading = false
        }

        result.onFailure { error ->
            seg.state.loading = false

            // A failure also emits a default event to the title flow after clearing loading, and
            // then logs the error.
            seg.eventChannel.send(SettingsEvent.Default)

            Logger.error(error)
        }
    }
}
