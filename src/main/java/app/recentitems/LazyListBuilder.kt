/*
 * Implements (LazyListScope) -> Unit, so an instance can be passed directly as lazy list content.
 * invoke adds the grid rows first, then at most one message row, then a next-page spinner row. The
 * card index is rebuilt from row and column, so onItemClick gets the item's position in the flat
 * list.
 */
package app.recentitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.itemlist.ui.ItemModel
import app.itemlist.ui.LoadState
import app.ui.PlaceholderState
import jp.co.ixralia.fril.R
import mylist.model.MyListItem

/**
 * The rows of the item list: the items three to a row, [spacing] apart. Before the first page
 * comes, two rows of placeholder cards; a spinner row while the next page loads; a message when
 * the list is empty or failed to load.
 */
class LazyListBuilder(
    private val isLoading: Boolean,
    private val uiState: ItemModel<MyListItem>,
    private val spacing: Dp,
    private val onItemClick: (Int, MyListItem) -> Unit,
    private val onItemLikeToggle: (MyListItem, Boolean) -> Unit,
    private val placeholderState: PlaceholderState?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Loading with no items yields COLUMNS * 2 = 6 EMPTY_ITEM cards. If items already exist,
        // the real items show, still with isLoading passed to each card.
        val items = if (isLoading && uiState.listItems.isEmpty()) List(COLUMNS * 2) { EMPTY_ITEM } else uiState.listItems.toList()
        // For example, 7 items become rows of 3, 3 and 1.
        val rows = items.chunked(COLUMNS)
        scope.items(rows.size) { row ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = spacing, vertical = spacing / 2),
                horizontalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // index = row * COLUMNS + column; row 2, column 0 gives 6, the seventh item.
                rows[row].forEachIndexed { column, item ->
                    val index = row * COLUMNS + column
                    ItemCard(
                        item = item,
                        onClick = { onItemClick(index, item) },
                        onLikedChange = { onItemLikeToggle(item, it) },
                        modifier = Modifier.weight(1f),
                        isLoading = isLoading,
                        placeholderState = placeholderState,
                    )
                }
                // A short last row keeps its cards at the width of a full row's.
                repeat(COLUMNS - rows[row].size) { Spacer(Modifier.weight(1f)) }
            }
        }
        // An error outranks the empty message. items is checked after placeholder padding, so
        // placeholders count as content.
        val message = when {
            uiState.listLoadState == LoadState.Error -> R.string.err_connection_failed
            uiState.listLoadState == LoadState.Loaded && items.isEmpty() -> R.string.mylist_recently_viewed_items_empty
            else -> null
        }
        if (message != null) {
            scope.item {
                Text(stringResource(message), Modifier.fillMaxWidth().padding(spacing))
            }
        }
        // Shown after any message row and independent of it, at the very end of the list.
        if (uiState.listLoadState == LoadState.LoadingNextPage) {
            scope.item {
                Box(Modifier.fillMaxWidth().padding(spacing), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    private companion object {
        /**
         * Sets the chunk size, the placeholder count, the index math and how many spacers a short
         * row gets.
         */
        const val COLUMNS = 3
    }
}
