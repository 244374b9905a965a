package app.settings.compose

import logging.Logger

class LoadingStateUpdater(private val seg: SearchConditionViewModel) {

    suspend fun update() {

        // Loading stays true until either outcome clears it.
        seg.loadingFlag.setLoading(true)

        val result = seg.searchConditionRepository.loadSearchConditions()

        result.onSuccess { success ->
            seg.loadingFlag.expanded.value = success

            seg.loadingFlag.setLoading(false)
        }

        result.onFailure { error ->
            seg.loadingFlag.setLoading(false)

            // A failure also emits a default event to the title flow after clearing loading, and
            // then logs the error.
            seg.conditionTitleFlow.send(SettingsEvent.Default)

            Logger.error(error)
        }
    }
}
