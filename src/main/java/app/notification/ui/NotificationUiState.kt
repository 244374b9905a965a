/*
 * Screen state for one notification list, starting empty and idle. Each banner entry pairs a
 * banner type with whether it is shown.
 */
package app.notification.ui

import app.notification4.Notification

data class NotificationUiState(
    val notifications: List<Notification> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val banners: List<BannerContent> = emptyList(),
) {
    data class BannerContent(
        val type: NotificationBannerType,
        val isVisible: Boolean,
    )
}
