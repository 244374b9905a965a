/*
 * Per-tab badge state. A count of zero, the default, draws no badge.
 */
package app.notification.ui

data class NotificationTabUiState(
    val badgeCount: Int = 0,
)
