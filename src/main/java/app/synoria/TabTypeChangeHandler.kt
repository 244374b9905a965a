/*
 * Handles a tab switch. It hands the leaving tab's count to setPageIndex, saves the new choice in
 * the background and makes that tab selected. It then tracks the screen and forces a reload when
 * the new tab's loadingTabs flag is set.
 */
package app.synoria

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.notification.ui.NotificationCategory

internal class TabTypeChangeHandler(
    private val viewModel: NotificationViewModel,
) : (NotificationCategory) -> Unit {
    override fun invoke(newTab: NotificationCategory) {
        // Choosing the tab already shown does nothing, so no save, tracking or reload happens.
        if (viewModel.selectedTab == newTab) return
        // Remember the position of the tab being left before switching.
        val prevTabIndex = when (viewModel.selectedTab) {
            NotificationCategory.USER -> viewModel.counts.user
            NotificationCategory.ORDER -> viewModel.counts.order
            NotificationCategory.OFFICIAL -> viewModel.counts.official
        }
        viewModel.setPageIndex(prevTabIndex, viewModel.selectedTab)
        viewModel.viewModelScope.launch {
            viewModel.saveSelectedTab(newTab)
        }
        // This is assigned after setPageIndex, so that call still received the tab being left.
        viewModel.selectedTab = newTab
        viewModel.trackTabScreen()
        val index = viewModel.selectedTab.ordinal
        // Example: switching to ORDER while loadingTabs[ORDER.ordinal] is true reloads ORDER with
        // progress shown; if it is false, nothing is loaded here.
        if (viewModel.loadingTabs[index]) viewModel.loadTab(
            true,
            showProgress = true,
            tab = viewModel.selectedTab
        )
    }
}
