/*
 * Events the notification screen reports upward: either a tapped notification item or a tapped
 * banner of a given type.
 */
package app.notification.ui

import app.notification4.Notification

sealed interface NotificationEvent {
    data class NotificationClick(
        internal val item: Notification
    ) : NotificationEvent
    data class BannerClick(
        internal val type: NotificationBannerType
    ) : NotificationEvent
}
