package app.follow

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemlist.ui.FollowedUsersModel.Entry
import app.itemlist.ui.LoadState
import app.itemlist.ui.SelectableItem
import app.ui.SnackbarHelper

/**
 * Holds the screen's observable state; reads of these properties trigger recomposition when they
 * change.
 */
class FollowViewState(): SelectableItem<Entry> {
    private val loadState = mutableStateOf<LoadState?>(null)
    private val hasMore = mutableStateOf(false)
    /**
     * Null until the first load state is set.
     */
    override val itemHolder: LoadState? get() = loadState.value
    override val theme: SnapshotStateList<Entry> = SnapshotStateList()
    override val isSelected: Boolean get() = hasMore.value
    override val layoutState: LazyListState = LazyListState(0, 0)
    val snackbarHelper = SnackbarHelper()

    override fun setItemHolder(holder: LoadState?) {
        loadState.value = holder
    }

    override fun setSelected(selected: Boolean) {
        hasMore.value = selected
    }
}
