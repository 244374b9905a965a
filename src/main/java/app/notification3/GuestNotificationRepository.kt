package app.notification3

import jp.co.ixralia.fril.network.response.v4.NotificationsResult
import kotlinx.coroutines.flow.Flow

/**
 * A guest's notifications (guestnotificationdata.GuestNotificationRepositoryImpl): pages of the
 * guest user's list from latestId down, and the guest's unread count as it is fetched.
 */
interface GuestNotificationRepository {
    val unreadCountSource: UnreadCountSource

    suspend fun fetchNotifications(guestUserId: Long, latestId: Int?): Result<NotificationsResult>

    fun interface UnreadCountSource {
        fun getUnreadCountFlow(): Flow<Int>
    }
}
