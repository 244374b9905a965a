/*
 * Fetches one page of notifications for a single tab and writes the outcome into the view model's
 * per-tab lists, indexed by the tab's ordinal. On success it stores the next cursor and clears the
 * refreshing flag. It then either replaces the tab's list (reset) or appends the page to it,
 * removing duplicate ids in both cases, and clears isLoading and the tab's loadingTabs slot. When
 * refreshCounts is set it starts a TabItemLoader in the view model's scope. On failure it logs,
 * emits the throwable on errorEvents and clears the loading and refreshing flags.
 */
package app.synoria

import androidx.lifecycle.viewModelScope
import app.notification.ui.NotificationCategory
import app.notification4.Notification
import kotlinx.coroutines.launch
import logging.Logger

public class LoadPageCoroutine(
    private val viewModel: NotificationViewModel,
    private val tab: NotificationCategory,
    private val cursor: Long?,
    private val reset: Boolean,
    private val refreshCounts: Boolean,
) {

    public suspend fun run() {
        viewModel.notificationsRepository.fetchNotificationsPage(tab.getNotificationType(), cursor)
            .onSuccess { page ->
                viewModel.nextCursors[tab.ordinal] = page.nextMaxId
                viewModel.setTabLoading(loading = false, tab = tab)
                val notifications: List<Notification> = page.notifications
                if (reset) {
                    viewModel.tabStates[tab.ordinal] = viewModel.tabStates[tab.ordinal].copy(
                        notifications = NotificationViewModel.distinctById(notifications),
                        isLoading = false,
                    )
                } else {
                    // New items go after the ones already shown, and distinctById keeps the first
                    // copy of an id. For example, existing [a, b] plus page [b, c] gives [a, b,
                    // c].
                    val mergedNotifications =
                        viewModel.tabStates[tab.ordinal].notifications.toMutableList()
                            .apply { addAll(notifications) }
                    viewModel.tabStates[tab.ordinal] = viewModel.tabStates[tab.ordinal].copy(
                        notifications = NotificationViewModel.distinctById(
                            mergedNotifications
                        ),
                        isLoading = false,
                    )
                }
                viewModel.loadingTabs[tab.ordinal] = false
                if (refreshCounts) {
                    // Launched as its own coroutine, so this page update does not wait for
                    // TabItemLoader.
                    viewModel.viewModelScope.launch {
                        TabItemLoader(viewModel, tab).run()
                    }
                }
            }.onFailure { throwable ->
                Logger.logError(throwable)
                viewModel.errorEvents.setValue(throwable)
                viewModel.tabStates[tab.ordinal] = NotificationViewModel
                    .tabStateOf(viewModel.tabStates, tab)
                    .copy(isLoading = false)
                viewModel.setTabLoading(loading = false, tab = tab)
            }
    }
}
