/*
 * Compose-observable state behind SelectableItem. Each getter reads a MutableState, a
 * SnapshotStateList or a LazyListState, so composables reading them recompose when ItemListLoader
 * writes through the setters.
 */
package app.itemlist.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class ItemListStateHolder<Item> : SelectableItem<Item> {

    /**
     * Null means nothing has been requested yet; ItemListLoader.onResume starts the first load
     * only in that state.
     */
    val loadState: MutableState<LoadState?> = mutableStateOf(null)
    val items: SnapshotStateList<Item> = SnapshotStateList()
    /**
     * Starts at the first item with zero offset.
     */
    val scrollPosition: LazyListState = LazyListState(0, 0)

    val hasMore: MutableState<Boolean> = mutableStateOf(false)

    // SelectableItem
    override val listLoadState: LoadState? get() = loadState.value
    override val listItems: SnapshotStateList<Item> get() = items
    /**
     * The loader sets it from page.hasNext.
     */
    override val hasMorePages: Boolean get() = hasMore.value
    override val layoutState: LazyListState get() = scrollPosition
    override fun setListLoadState(state: LoadState?) {
        loadState.value = state
    }

    override fun setHasMorePages(value: Boolean) {
        hasMore.value = value
    }
}
