/*
 * Binds one row's index and payload to the shared condition handler, giving ItemRow a no-argument
 * callback.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel

internal class ItemAction(
    private val onItemAction: IndexedConditionAdapter,
    private val index: Int,
    private val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
) : () -> Unit {
    override fun invoke() {
        onItemAction(index, item)
    }
}
