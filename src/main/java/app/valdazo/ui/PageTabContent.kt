/*
 * Shows one pager page, either as a loading view or as the page list inside a pull-to-refresh
 * container. The container's refreshing flag comes from the page state, and its refresh callback
 * is tied to this page index.
 */
package app.valdazo.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.PullRefreshContainer

class PageTabContent(
    val page       : Int,
    val pageState  : ValdaZoUiState,
    val pageConfigs: List<SuperKangenConfiguredUiState>,
    val onUiEvent  : (RefreshEvent) -> Unit,
    val onListEvent: (ListEvent) -> Unit,
    val listState  : LazyListState,
) {
    @Composable
    operator fun invoke(isLoading: Boolean) {
        if (isLoading) {
            LoadingContent()
        } else {
            val refreshing = pageState.isRefreshing
            // Keyed on onUiEvent and page, so the same refresh action instance is kept across
            // other recompositions and rebuilt only when either key changes.
            @Suppress("UNCHECKED_CAST")
            val onRefresh = remember(onUiEvent, page) { IndexedAction(page, onUiEvent) as () -> Unit }
            val modifier = Modifier.fillMaxSize()
            PullRefreshContainer(refreshing, onRefresh, modifier) {
                PageListContent(page, pageState, pageConfigs, onListEvent, onUiEvent, listState)()
            }
        }
    }
}
