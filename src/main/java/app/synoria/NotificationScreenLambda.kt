/*
 * Draws the notifications content on a Surface and wires its callbacks: tab changes, refresh and
 * load-more go to viewModel.viewModel, and UI actions go through rememberActionHandler to
 * dispatchUiAction on the TabsFragment passed in.
 */
package app.synoria

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.common2.rememberActionHandler
import app.notification.ui.NotificationTabUiState
import app.notification.ui.NotificationUiState
import app.notification.ui.NotificationsContent

@Composable
public fun NotificationScreenLambda(
    pageStates: List<NotificationTabUiState>,
    tabStates: List<NotificationUiState>,
    viewModel: TabsFragment,
) {
    Surface(
        color = MaterialTheme.colors.a(),
    ) {
        // The last argument, 0L, is passed by position after the named ones.
        NotificationsContent(
            pageStates = pageStates,
            tabStates = tabStates,
            onSelectedTabChanged = viewModel.viewModel::onSelectedTabChanged,
            onRefresh = viewModel.viewModel::onRefresh,
            onLoadMore = viewModel.viewModel::onLoadMore,
            onAction = rememberActionHandler(viewModel::dispatchUiAction),
            selectedTab = viewModel.viewModel.selectedTab,
            0L,
        )
    }
}
