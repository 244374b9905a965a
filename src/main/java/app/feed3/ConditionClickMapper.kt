package app.feed3

import app.itemlist.ui.FollowedUsersModel

/**
 * Turns a row click into an ItemEvent, keeping the row index.
 */
internal class ConditionClickMapper(
    @JvmField val onAction: (FeedEvent) -> Unit
) : (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit {
    override fun invoke(index: Int, condition: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) {
        onAction(
            FeedEvent.ItemEvent(
                index = index,
                item = condition
            )
        )
    }
}
