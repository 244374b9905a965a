package app.draft

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.PageEffect

@Composable
internal fun DraftPageContent(
    state: DraftItemListUiState<Any>,
    listState: LazyListState,
    onAction: (DraftListAction) -> Unit,
    onRetry: () -> Unit,
) {
    if (state.items.isNotEmpty()) {
        // Only the remote list shows a trailing loading row, driven by isLoading.
        ItemList(state.items, state.isLoading, remember(onAction) { DraftItemAdapter(onAction)  }, listState)
        // Requests the next page when the list comes within 20 items of its end
        listState.PageEffect(20, remember(onRetry) { { onRetry() } })
    } else {
        // An empty list shows empty content instead of the list, so no paging request is made.
        EmptyContent(true)
    }
}
