/*
 * Picks the body of one pager page. A loading indicator is shown while loading. The local tab gets
 * its draft list or an empty view. The remote tab gets its paged list inside pull-to-refresh.
 * Pages are matched by DraftType ordinal, and any other index draws nothing.
 */
package app.draft

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingIndicator
import app.ui.PullRefreshContainer

@Composable
internal fun TabContent(
    showLoading: Boolean,
    index: Int,
    state: DraftItemListUiState<Any>,
    listState: LazyListState,
    onAction: (DraftListAction) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
) {
    if (showLoading) {
        LoadingIndicator()
    } else if (index == DraftType.LOCAL.ordinal) {
        if (state.items.isNotEmpty()) {
            ItemList(state.items, false, remember(onAction) { ItemDraftAdapter(onAction) }, listState)
        } else {
            EmptyContent(false)
        }
    } else if (index == DraftType.REMOTE.ordinal) {
        PullRefreshContainer(state.isPullingToRefresh, onRefresh) {
            DraftPageContent(state, listState, onAction, onRetry)
        }
    }
}
