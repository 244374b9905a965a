/*
 * Turns a saved ArrayList of categories back into a Compose snapshot list, keeping the element
 * order.
 */
package app.category

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.Category

class ListStateRestorer : (ArrayList<Category>) -> SnapshotStateList<Category> {
    override fun invoke(list: ArrayList<Category>): SnapshotStateList<Category> {
        return SnapshotStateList<Category>().apply {
            addAll(list)
        }
    }
}
