/*
 * Binds one row's index and payload to the shared item handler, so the row's edit action needs no
 * arguments.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel

internal class ItemActionCallback(
    private val onAction: IndexedItemAdapter,
    private val index: Int,
    private val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
) : () -> Unit {
    override fun invoke() {
        onAction(index, item)
    }
}
