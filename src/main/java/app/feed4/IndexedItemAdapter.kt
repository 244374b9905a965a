/*
 * Packs an index and its payload into an ItemEntry and forwards it to the single-argument callback
 * given at construction.
 */
package app.feed4

import app.feed4.ListEntry.ItemEntry
import app.itemlist.ui.FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload

/** index と item を callback に渡すアダプター */
class IndexedItemAdapter(
    private val callback: (ItemEntry) -> Unit,
) : (Int, ItemDetailOrderPayload) -> Unit {
    override fun invoke(
        index: Int,
        item: ItemDetailOrderPayload,
    ) {
        callback(ItemEntry(index, item))
    }
}
