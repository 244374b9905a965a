/*
 * Fills a lazy grid from ChatUiState with one ItemCard per item, each wired to the shared event
 * callback through click and like actions, then adds one full-width trailing cell.
 */
package app.chat

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items

// 各アイテムを並べ、アイテムがあれば末尾に全幅の要素を置く
class GridContentBuilder(
    private val uiState: ChatUiState,
    private val itemContent: (ItemEvent) -> Unit
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.items(items = uiState.items) { item ->
            ItemCard(
                item = item,
                onClick = ItemClickAction(itemContent, item),
                onLikedChange = LikeClickAction(itemContent, item),
            )
        }
        // The trailing cell appears only after at least one item, so an empty list renders
        // nothing.
        if (!uiState.items.isEmpty()) {
            lazyGridScope.item(span = GridItemContentType()) {
                AddButtonItem(uiState)(this)
            }
        }
    }
}
