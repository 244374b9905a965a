/*
 * Removes the item at an index from the screen state, then gives the callback that index and the
 * removed payload.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel

internal class IndexedItemAction(
    private val callback: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val model: FollowedUsersModel.ItemDetailOrderScreenState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        callback(index, model.removeItemAt(index))
    }
}
