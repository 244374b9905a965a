package app.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.itemdetail.SearchResultItem
import app.ui.IconLabelPair
import app.ui.grid.RowItemsScope

/**
 * Renders one product item of a row in the search results grid, keyed by the
 * item's id. Uses [ProductItem] with extra vertical padding when
 * [SearchFilterStore.isRestored] is true and [ProductItemDetailed] otherwise.
 *
 * Click callbacks are wrapped ([IndexedItemAction] etc.) together with the
 * absolute item index and [state].
 *
 * @param index offset added to the position within the row to get the absolute item index.
 * @param state the filter store containing the full item list.
 * @param onItemClick callback invoked with the absolute index and item.
 * @param onItemLongClick callback invoked with the absolute index, item,
 *   and a boolean flag.
 * @param styles shared icon/label pair passed to the item card.
 */
internal class RowItemsContent(
    private val index: Int,
    private val state: SearchFilterStore,
    private val onItemClick: (Int, SearchResultItem) -> Unit,
    private val onItemLongClick: (Int, SearchResultItem, Boolean) -> Unit,
    private val styles: IconLabelPair,
) {
    /**
     * @param scope the receiver scope of the row.
     * @param position item position within the row.
     * @param modifier layout modifier for the card.
     */
    @Composable
    internal operator fun invoke(scope: RowItemsScope, position: Int, modifier: Modifier) {
        // position is relative to the row, so adding the row's start offset gives the index into
        // state.events; an out-of-range sum throws.
        val absoluteIndex = position + this.index
        val item = state.events[absoluteIndex]
        // Keying by item id keeps each card's remembered state tied to its item when rows shift.
        key(item.id) {
            // Both branches wrap the same callbacks with the absolute index and state but build
            // different wrapper types for the two card layouts.
            if (state.isRestored()) {
                val padded = modifier.padding(top = 8.dp, bottom = 16.dp)
                // Keyed on callback, index and state so the wrapper is rebuilt whenever any of
                // them changes and never holds a stale index.
                val action = remember(onItemClick, absoluteIndex, state) { IndexedItemAction(onItemClick, absoluteIndex, state) }
                val longClick = remember(onItemLongClick, absoluteIndex, state) { IndexedFlagAction(onItemLongClick, absoluteIndex, state) }
                ProductItem(scope, item, action, longClick, padded, styles)
            } else {
                val action = remember(onItemClick, absoluteIndex, state) { IndexedEntryAction(onItemClick, absoluteIndex, state) }
                val longClick = remember(onItemLongClick, absoluteIndex, state) { IndexedBooleanAction(onItemLongClick, absoluteIndex, state) }
                ProductItemDetailed(scope, item, action, longClick, modifier, styles)
            }
        }
    }
}
