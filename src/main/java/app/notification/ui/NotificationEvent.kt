package app.notification.ui

import app.notification.model.NotificationItem

/**
 * Click events from the notification list, either on an item or on a banner.
 */
internal sealed interface NotificationEvent {
    data class NotificationClick(
        internal val item: NotificationItem
    ) : NotificationEvent
    data class BannerClick(
        internal val type: NotificationBannerType
    ) : NotificationEvent
}
