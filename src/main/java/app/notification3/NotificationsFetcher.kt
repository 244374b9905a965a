package app.notification3

import app.network.ApiService
import jp.co.ixralia.fril.network.response.v4.NotificationsResult

/**
 * Pages of the notification list of one kind (me, order, official).
 */
class NotificationsFetcher(private val frilService: ApiService) {
    /** maxId null asks for the newest page. */
    suspend fun fetchNotificationsPage(type: String, maxId: Long?): Result<NotificationsResult> =
        runCatching { frilService.getNotifications(type, maxId) }
}
