package app.valdazo.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.pageEffect

class PageListContent(
    val page       : Int,
    val pageState  : ValdaZoUiState,
    val pageConfigs: List<SuperKangenConfiguredUiState>,
    val onListEvent: (ListEvent) -> Unit,
    val onUiEvent  : (RefreshEvent) -> Unit,
    val listState  : LazyListState,
) {
    @Composable
    operator fun invoke() {
        // A non-empty list shows the list and asks for the next page near its end; an empty one
        // shows either nothing or the empty view.
        if (!pageState.items.isEmpty()) {
            PageList(pageState, pageConfigs[page], listState, onListEvent)
            // The action is rebuilt only when onUiEvent changes, so the effect keeps a stable
            // callback.
            @Suppress("UNCHECKED_CAST")
            val onClick = remember(onUiEvent) { CloseReaderAction(0, onUiEvent) as () -> Unit }
            listState.pageEffect(20, onClick)
        } else {
            // 読み込み中でなければ空表示を出す
            if (!pageState.isLoading && !pageState.isRefreshing) {
                EmptyContent()
            }
        }
    }
}
