package app.category

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.Category

class ListStateSaver : (SaverScope, SnapshotStateList<Category>) -> Any? {
    /**
     * Saved as an ArrayList, the form that ListStateRestorer reads back.
     */
    override fun invoke(saverScope: SaverScope, itemList: SnapshotStateList<Category>): Any? =
        ArrayList(itemList)
}
