package app.synoria

import app.notification.ui.NotificationCategory

/**
 * Marks a tab's loaded notifications as seen: its newest id goes to the unread count store and
 * the counts are fetched again.
 */
internal class TabItemLoader(
    private val viewModel: NotificationViewModel,
    private val tab: NotificationCategory,
) {
    suspend fun run() {
        val newestId = viewModel.tabStates[tab.ordinal].notifications.firstOrNull()?.id?.toLongOrNull()
        if (newestId != null) {
            viewModel.notificationUnreadCounter.saveLatestId(tab.getNotificationType(), newestId)
        }
        viewModel.notificationUnreadCounter.ensureCountFields()
    }
}
