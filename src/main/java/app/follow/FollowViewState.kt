/*
 * Holds the follow list's UI state for Compose. The load state and the more-pages flag sit in
 * private mutable states read through getters, so reads during composition track their changes.
 * Items live in a snapshot list, and the scroll position lives in a LazyListState.
 */
package app.follow

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemlist.ui.FollowedUsersModel.Entry
import app.itemlist.ui.LoadState
import app.itemlist.ui.SelectableItem
import app.ui.SnackbarHelper

class FollowViewState(): SelectableItem<Entry> {
    private val loadState = mutableStateOf<LoadState?>(null)
    private val hasMore = mutableStateOf(false)
    override val listLoadState: LoadState? get() = loadState.value
    override val listItems: SnapshotStateList<Entry> = SnapshotStateList()
    override val hasMorePages: Boolean get() = hasMore.value
    /**
     * It starts at the first item with zero offset, and because it is held here, the scroll
     * position lasts as long as this state object.
     */
    override val layoutState: LazyListState = LazyListState(0, 0)
    val snackbarHelper = SnackbarHelper()

    override fun setListLoadState(state: LoadState?) {
        loadState.value = state
    }

    override fun setHasMorePages(hasMorePages: Boolean) {
        hasMore.value = hasMorePages
    }
}
