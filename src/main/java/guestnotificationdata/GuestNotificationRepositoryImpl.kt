package guestnotificationdata

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.network.ApiService
import app.notification3.GuestNotificationRepository
import app.paging.MutableValueSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.map
import logging.Logger
import unread.UnreadCount

/**
 * A guest's notifications: the newest guest notification id seen is kept in the default
 * shared preferences ("latest_guest_notification_id"); a guest gets official notifications only,
 * so the server's count of those after it goes to the shared unread count source.
 */
class GuestNotificationRepositoryImpl(
    val prefs: Prefs,
    private val frilService: ApiService,
    private val unreadCounts: MutableValueSource<UnreadCount?>,
) : GuestNotificationRepository {
    class Prefs(context: Context) {
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /** The guest's unread count (official notifications), 0 until one is fetched. */
    override val unreadCountSource = GuestNotificationRepository.UnreadCountSource { unreadCounts.flow.map { it?.official ?: 0 } }

    override suspend fun fetchNotifications(guestUserId: Long, latestId: Int?) =
        runCatching { frilService.getGuestNotifications(guestUserId, latestId) }
            .onFailure { if (it is CancellationException) throw it }

    /** A failed call is logged and leaves the count as it was. */
    suspend fun fetchUnreadCount() {
        val latestId = prefs.sharedPreferences.getInt("latest_guest_notification_id", -1).coerceAtLeast(0)
        runCatching { frilService.getNotificationCount(0, 0, latestId.toLong()) }
            .onSuccess { unreadCounts.value = UnreadCount(user = 0, order = 0, official = it.official) }
            .onFailure {
                if (it is CancellationException) throw it
                Logger.logError(it)
            }
    }
}
