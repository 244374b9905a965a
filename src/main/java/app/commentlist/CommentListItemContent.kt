/*
 * Renders the comment row at one LazyColumn index. It derives position and line flags by comparing
 * the item's count with uiState's selectedIndex and commentCount, and it wraps clickHandler in a
 * per-item action object for each tap target.
 */
package app.commentlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.listing4.ItemHistory
import app.ui.CommentItem

class CommentListItemContent(
    private val items: List<ItemHistory>,
    private val uiState: CommentListState,
    private val clickHandler: (CommentListEvent) -> Unit
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside items throws.
        val item = items[index]


        // The last item is the one whose count equals commentCount.
        val isLastItem = item.count == uiState.commentCount

        // With no selection every item counts as visible; otherwise only the item whose count
        // equals selectedIndex does.
        val isFirstItemVisible = uiState.selectedIndex?.let {
            it == item.count
        } ?: true

        val showLeadingLine = uiState.selectedIndex == uiState.commentCount

        // With a selection, every item except the selected one gets the trailing line; with none,
        // no item does.
        val showTrailingLine = uiState.selectedIndex?.let {
            item.count != it
        } ?: false

        CommentItem(
            item,
            isLastItem,
            isFirstItemVisible,
            showLeadingLine,
            showTrailingLine,
            ThumbnailClickAction(clickHandler, item),
            NameClickAction(clickHandler, item),
            ReplyClickAction(clickHandler, item),
            ReportClickAction(clickHandler, item),
            DeleteClickAction(clickHandler, item),
        )
    }
}
