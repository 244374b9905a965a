package app.feed3

import app.itemlist.ui.FollowedUsersModel

/**
 * Turns a row click into a ConditionClickEvent, keeping the row index.
 */
internal class ConditionClickMapper(
    @JvmField val onAction: (SavedSearchEvent) -> Unit
) : (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit {
    override fun invoke(index: Int, condition: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) {
        onAction(
            SavedSearchEvent.ConditionClickEvent(
                index = index,
                item = condition
            )
        )
    }
}
