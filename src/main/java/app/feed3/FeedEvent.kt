/*
 * Closed set of feed interactions, each carrying a row index and, where relevant, the payload, a
 * selected flag or the from and to positions of a move. Because the interface is sealed, a `when`
 * over it can be exhaustive without an else branch.
 */
package app.feed3

import app.itemlist.ui.FollowedUsersModel
import mylist.model.MyListItem

sealed interface FeedEvent {
    class ItemEvent(
        val index: Int,
        val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload
    ) : FeedEvent

    class IndexEvent(val index: Int) : FeedEvent

    class ItemToggleEvent(
        val index: Int,
        val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
        val selected: Boolean
    ) : FeedEvent

    class ItemLongPressEvent(
        val index: Int,
        val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload
    ) : FeedEvent

    class ItemMoveEvent(
        val fromIndex: Int,
        val toIndex: Int,
        val item: MyListItem
    ) : FeedEvent

    /**
     * Singleton case that has no fields.
     */
    object NoopEvent : FeedEvent
}
