/*
 * Deletes one saved search condition through the presenter's repository; on success it marks the
 * payload deleted, and on failure it logs the error and hands it to the presenter's handleError.
 */
package app.feed3

import app.itemlist.ui.ItemDetailOrderPayload
import logging.Logger

class DeleteSearchConditionTask(
    private val presenter: SearchConditionPresenter,
    private val condition: ItemDetailOrderPayload,
) {
    suspend fun run() {
        presenter.searchConditionRepository.deleteConditionById(conditionId = condition.id)
            .onSuccess { condition.delete.value = true }
            .onFailure { Logger.recordException(RuntimeException("Failed to delete saved search condition: ${condition.id}", it)) }
            .getOrElse { presenter.handleError(it) }
    }
}
