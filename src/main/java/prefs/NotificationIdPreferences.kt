package prefs

/*
 * The newest notification ids in the default shared preferences, one per kind, named like the
 * guest's "latest_guest_notification_id"; 0 when absent. unread.UnreadCountKeys lists the names.
 */

fun Map<String, Any?>.getLatestUserNotificationId(): Long = notificationId("latest_user_notification_id")

fun Map<String, Any?>.getLatestOrderNotificationId(): Long = notificationId("latest_order_notification_id")

fun Map<String, Any?>.getLatestOfficialNotificationId(): Long = notificationId("latest_official_notification_id")

private fun Map<String, Any?>.notificationId(key: String): Long = (this[key] as? Number)?.toLong() ?: 0L
