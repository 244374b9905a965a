/*
 * Renders the search result at position i as a ProductItem and builds its click and toggle
 * callbacks.
 */
package app.outlet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.SearchResultItem
import app.ui.IconLabelPair
import app.ui.ProductItem

class ItemRowContent(
    private val banners: SnapshotStateList<SearchResultItem>,
    private val onClick: (Int, SearchResultItem) -> Unit,
    private val onItemClick: (SearchResultItem, Boolean) -> Unit,
    private val colors: IconLabelPair
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int
    ) {
        // i must be a valid index. Reading the snapshot list during composition makes changes to
        // it trigger recomposition.
        val item = banners[i]
        // Keyed remember keeps the same action objects across recompositions until a key changes,
        // so ProductItem gets stable callbacks.
        val clickAction = remember(onClick, i, item) { ItemClickAction2(onClick, i, item) }
        val toggleAction = remember(onItemClick, item) { ToggleAction(onItemClick, item) }
        ProductItem(item, clickAction, toggleAction, null, colors)
    }
}
