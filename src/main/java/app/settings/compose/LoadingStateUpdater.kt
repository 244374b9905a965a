package app.settings.compose

import logging.Logger

class LoadingStateUpdater(private val seg: SearchConditionViewModel) {

    suspend fun update() {

        // Loading stays true until either outcome clears it.
        seg.loadingFlag.loading = true

        val result = seg.searchConditionRepository.loadSearchConditions()

        result.onSuccess { success ->
            seg.loadingFlag.expanded = success

            seg.loadingFlag.loading = false
        }

        result.onFailure { error ->
            seg.loadingFlag.loading = false

            // A failure also emits a default event to the title flow after clearing loading, and
            // then logs the error.
            seg.eventChannel.send(SettingsEvent.Default)

            Logger.error(error)
        }
    }
}
