package app.category

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.Category
import util.ItemListSaver

class ListStateSaver : (SaverScope, SnapshotStateList<Category>) -> Any? {
    /**
     * Delegates to ItemListSaver so the saved form matches what ListStateRestorer reads back.
     */
    override fun invoke(saverScope: SaverScope, itemList: SnapshotStateList<Category>): Any? =
        ItemListSaver.save(itemList)
}
