/*
 * Coroutine block that refreshes the guest notification unread count: guests always refetch, while
 * others refetch only when notificationId exceeds the stored latest id, which is saved before the
 * fetch.
 */
package app.start

import android.content.SharedPreferences
import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope

class GuestNotificationCoroutine(private val guest: Boolean, private val viewModel: MainViewModel, private val notificationId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Guest callers skip the stored-id comparison and never update the preference.
        if (guest) {
            viewModel.guestNotificationRepository.fetchUnreadCount()
            return
        }
        val prefs: SharedPreferences = viewModel.guestNotificationRepository.prefs.sharedPreferences
        // The default of -1 applies when the key is absent, so any id of 0 or more counts as new
        // then; with 5 stored, id 5 does nothing, and id 6 stores 6 and refetches.
        val latestId = prefs.getInt("latest_guest_notification_id", -1)
        // Only store and refresh when the notification is newer than the last one seen
        if (notificationId > latestId) {
            val editor = prefs.edit()
            editor.putInt("latest_guest_notification_id", notificationId)
            editor.apply()
            viewModel.guestNotificationRepository.fetchUnreadCount()
        }
    }
}
