/*
 * Renders one category tab's body for a loading flag supplied by the caller. While loading, it
 * shows a loading screen. Otherwise it shows a pull-to-refresh container holding either the
 * notification list or the empty content. The flag is passed in, not read from uiState.isLoading,
 * while refresh progress comes from uiState.isRefreshing.
 */
package app.notification.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.LoadingScreen
import app.ui.PagerActions
import app.ui.PullRefreshContainer

internal class NotificationTabContent(
    private val uiState: NotificationUiState,
    private val onRefresh: () -> Unit,
    private val category: NotificationCategory,
    private val listState: LazyListState,
    private val onItemClick: (NotificationEvent) -> Unit,
    private val backgroundColor: Color,
    private val onEmpty: () -> Unit,
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            LoadingScreen()
        } else {
            PullRefreshContainer(
                isRefreshing = uiState.isRefreshing,
                onRefresh = onRefresh
            ) {
                // An empty list still sits inside the refresh container, so the user can pull to
                // reload from the empty screen.
                if (uiState.notifications.isNotEmpty()) {
                    NotificationList(
                        category = category,
                        uiState = uiState,
                        listState = listState,
                        onItemClick = onItemClick,
                        backgroundColor = backgroundColor
                    )
                    // PagerActions gets the same listState as the list, and onEmpty is handed only
                    // to it.
                    PagerActions(
                        listState = listState,
                        onEmpty = onEmpty
                    )
                } else {
                    NotificationEmptyContent()
                }
            }
        }
    }
}
