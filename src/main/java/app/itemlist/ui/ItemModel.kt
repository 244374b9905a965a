package app.itemlist.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Read access to the state of an item list.
 */
interface ItemModel<Item> {
    /**
     * Current loading state of the list; SelectableItem can replace it.
     */
    val listLoadState: LoadState?
    val listItems: SnapshotStateList<Item>
    val hasMorePages: Boolean
    val layoutState: LazyListState
}
