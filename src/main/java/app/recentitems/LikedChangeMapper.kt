/*
 * Turns a like toggle on a row into a ListAction.ItemLikeChanged for the shared handler.
 */
package app.recentitems

import mylist.model.MyListItem

class LikedChangeMapper(
    private val onAction: (ListAction) -> Unit,
) : (MyListItem, Boolean) -> Unit {
    override fun invoke(item: MyListItem, isLiked: Boolean) {
        onAction(ListAction.ItemLikeChanged(item, isLiked))
    }
}
