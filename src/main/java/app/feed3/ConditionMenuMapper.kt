package app.feed3

import app.itemlist.ui.FollowedUsersModel

/**
 * Turns the menu callback into an ItemLongPressEvent, which the handler treats as deleting that
 * condition.
 */
internal class ConditionMenuMapper(
    @JvmField val onAction: (SavedSearchEvent) -> Unit
) : (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit {
    override fun invoke(index: Int, condition: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) {
        onAction(
            SavedSearchEvent.ItemLongPressEvent(
                index = index,
                item = condition
            )
        )
    }
}
