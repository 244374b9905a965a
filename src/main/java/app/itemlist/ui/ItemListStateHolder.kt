package app.itemlist.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Keeps list, load state, "more pages" flag and scroll state as Compose state, and exposes them
 * through the SelectableItem names so the loader can drive the UI.
 */
class ItemListStateHolder<Item> : SelectableItem<Item> {

    val loadState: MutableState<LoadState?> = mutableStateOf(null)
    val items: SnapshotStateList<Item> = SnapshotStateList()
    /**
     * Starts at the top, with both arguments zero.
     */
    val scrollPosition: LazyListState = LazyListState(0, 0)

    val hasMore: MutableState<Boolean> = mutableStateOf(false)

    // SelectableItem
    override val itemHolder: LoadState? get() = loadState.value
    override val theme: SnapshotStateList<Item> get() = items
    /**
     * Here the selection flag carries "has more pages"; the loader sets it from page.hasNext.
     */
    override val isSelected: Boolean get() = hasMore.value
    override val layoutState: LazyListState get() = scrollPosition
    override fun setItemHolder(state: LoadState?) {
        loadState.value = state
    }

    override fun setSelected(value: Boolean) {
        hasMore.value = value
    }
}
