/*
 * Turns an (index, payload) callback shape into a single ItemRemovedEntry, so a callback taking
 * one argument receives both values together.
 */
package app.feed4

import app.feed4.ListEntry.ItemRemovedEntry
import app.itemlist.ui.FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload

/** index と item を callback に渡すアダプター */
class IndexedConditionAdapter(private val callback: (ItemRemovedEntry) -> Unit) :
    (Int, ItemDetailOrderPayload) -> Unit {
    override fun invoke(
        index: Int,
        item: ItemDetailOrderPayload,
    ) {
        callback(ItemRemovedEntry(index, item))
    }
}
