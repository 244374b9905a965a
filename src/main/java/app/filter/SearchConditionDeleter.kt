package app.filter

import app.common2.toUiError
import logging.Logger

internal class SearchConditionDeleter(private val owner: SearchConditionViewModel, private val conditionId: Long, private val index: Int) {
    suspend operator fun invoke() {
        val item = owner.uiState.filterConditions.getOrNull(index)
        val result = owner.searchConditionRepository.deleteConditionById(conditionId)
        result.onSuccess {
            // The list entry captured at index is removed only after the repository delete succeeds, so a
            // failed delete leaves the row shown.
            item?.let { owner.uiState.filterConditions.remove(it) }
        }
        result.onFailure { e ->
            Logger.logError(e)
            owner.uiState.snackbarHelper.showSnackbar(e.toUiError())
        }
    }
}
