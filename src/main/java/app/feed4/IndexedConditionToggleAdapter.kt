/*
 * Adapts a three-argument toggle callback into one ItemToggledEntry that carries the index, the
 * payload and the new enabled value, in that order.
 */
package app.feed4

import app.feed4.ListEntry.ItemToggledEntry
import app.itemlist.ui.FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload

/** index と item、切り替え後の値を callback に渡すアダプター */
class IndexedConditionToggleAdapter(
    private val callback: (ItemToggledEntry) -> Unit,
) : (Int, ItemDetailOrderPayload, Boolean) -> Unit {
    override fun invoke(
        index: Int,
        item: ItemDetailOrderPayload,
        enabled: Boolean,
    ) {
        callback(ItemToggledEntry(index, item, enabled))
    }
}
