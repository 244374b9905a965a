package app.synoria

import app.notification.ui.NotificationCategory

/**
 * Keeps the view model's counts and the tab badges on the unread counts as they are fetched.
 */
internal class InitialLoadCollector(
    private val viewModel: NotificationViewModel,
) {
    suspend fun run() {
        viewModel.notificationUnreadCounter.unreadCounts.collect { counts ->
            if (counts != null) {
                viewModel.counts = counts
                viewModel.setPageIndex(counts.user, NotificationCategory.USER)
                viewModel.setPageIndex(counts.order, NotificationCategory.ORDER)
                viewModel.setPageIndex(counts.official, NotificationCategory.OFFICIAL)
            }
        }
    }
}
