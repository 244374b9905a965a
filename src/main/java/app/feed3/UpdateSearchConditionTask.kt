/*
 * Turns notifications for one saved search condition on or off by sending frequency 1 or 0 through
 * the presenter's repository. On success it sets the payload's webNotice to match; on failure it
 * logs and calls handleError.
 */
package app.feed3

import app.itemlist.ui.ItemDetailOrderPayload
import logging.Logger

class UpdateSearchConditionTask(
    private val enabled: Boolean,
    private val presenter: SearchConditionPresenter,
    private val condition: ItemDetailOrderPayload,
) {
    suspend fun run() {
        presenter.searchConditionRepository.updateNotificationFrequency(notificationFrequency = if (enabled) 1 else 0, conditionId = condition.id)
            .onSuccess { condition.webNotice.value = enabled }
            .onFailure { Logger.recordException(RuntimeException("Failed to update saved search condition: ${condition.id}", it)) }
            .getOrElse { presenter.handleError(it) }
    }
}
