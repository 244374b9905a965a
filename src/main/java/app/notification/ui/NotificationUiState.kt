package app.notification.ui

import app.notification.model.NotificationItem

internal data class NotificationUiState(
    val notifications: List<NotificationItem> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val banners: List<BannerContent> = emptyList(),
) {
    /**
     * A banner stays in the list even while hidden; isVisible decides whether it is shown.
     */
    data class BannerContent(
        val type: NotificationBannerType,
        val isVisible: Boolean,
    )
}
