package app.settings.compose

import app.messaging.UiString

/**
 * Per-search-condition notification preferences (id, keyword, filter, isNotification, frequency).
 */
data class SavedSearchConditionNotificationSettings(
    val id: Long,
    val keyword: UiString,
    val filter: UiString,
    val isNotification: Boolean,
    val frequency: UiString,
)
