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
    val itemHolder: LoadState?
    val theme: SnapshotStateList<Item>
    val isSelected: Boolean
    val layoutState: LazyListState
}
