/*
 * Sends a new notification frequency for the condition at index to the repository. On success it
 * sets that row's checked flag to notify, and on failure it logs the error and shows a snackbar.
 */
package app.filter

import app.common2.toUiError
import logging.Logger

internal class UpdateNotifyFlagAction(private val owner: SearchConditionViewModel, private val index: Int, private val flagValue: Int, private val notify: Boolean) {
    suspend operator fun invoke() {
        val id = owner.uiState.filterConditions[index].condition.id
        val result = owner.searchConditionRepository.updateNotificationFrequency(flagValue, id)
        result.onSuccess {
            owner.uiState.filterConditions[index].checked.value = notify
        }
        result.onFailure { e ->
            Logger.logError(e)
            owner.uiState.snackbarHelper.showSnackbar(e.toUiError())
        }
    }
}
