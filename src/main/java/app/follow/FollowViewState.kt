package app.follow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemlist.ui.FollowedUsersModel.Entry
import app.itemlist.ui.ItemModel
import app.itemlist.ui.LoadState2
import app.itemlist.ui.SelectableItem
import app.ui.SnackbarHelper

/**
 * Holds the screen's observable state; reads of these properties trigger recomposition when they
 * change.
 */
class FollowViewState(): ItemModel, SelectableItem<Entry> {
    /**
     * Null until the first load state is set.
     */
    override var itemHolder by mutableStateOf<LoadState2?>(null)
    override val theme: SnapshotStateList<Entry> = SnapshotStateList()
    override var isSelected by mutableStateOf(false)
    override val layoutState: m0.E_2 = m0.E_2(0, 0)
    val loader = SnackbarHelper()
}
