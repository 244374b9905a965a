package app.notification.ui

/**
 * A count of 0 hides the tab badge.
 */
internal data class NotificationTabUiState(
    val badgeCount: Int = 0,
)
