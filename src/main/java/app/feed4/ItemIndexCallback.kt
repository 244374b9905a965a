/*
 * Removes the item at an index from the screen state, ignoring the returned payload.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel

internal class ItemIndexCallback(
    private val model: FollowedUsersModel.ItemDetailOrderScreenState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        model.removeItemAt(index)
    }
}
