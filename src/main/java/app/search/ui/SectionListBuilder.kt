/*
 * Fills a LazyList with one row per entry in uiState.items. Null keys mean rows are keyed by
 * position, CategoryItemLookup gives the content types, and CategoryItemRenderer draws each row
 * with onItemClick.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.Unit
import app.search.Item

class SectionListBuilder(
    val uiState: SectionSelectionState,
    val onItemClick: (Item) -> Unit,
) : Function1<LazyListScope, Unit> {
    operator override fun invoke(lazyListScope: LazyListScope) {
            val items = this.uiState.items
            val size = items.size
            val callback = this.onItemClick
            lazyListScope.items(size, null, CategoryItemLookup(items), CategoryItemRenderer(items, callback))
        }
}
