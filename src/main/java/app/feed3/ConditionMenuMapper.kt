/*
 * Adapts a (row index, saved condition payload) callback into a FeedEvent.ItemLongPressEvent sent
 * to onAction, so a menu action keeps the index of the row it came from.
 */
package app.feed3

import app.itemlist.ui.FollowedUsersModel

internal class ConditionMenuMapper(
    @JvmField val onAction: (FeedEvent) -> Unit
) : (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit {
    override fun invoke(index: Int, condition: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) {
        onAction(
            FeedEvent.ItemLongPressEvent(
                index = index,
                item = condition
            )
        )
    }
}
