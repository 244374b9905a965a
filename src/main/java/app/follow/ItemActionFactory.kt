/*
 * Wraps an item click's index, position and item in UserListEvent.ItemClick and hands it to
 * onAction.
 */
package app.follow

import mylist.model.MyListItem

class ItemActionFactory(
    private val onAction: (UserListEvent) -> Unit,
) : (Int, Int, MyListItem) -> Unit {

    override fun invoke(index: Int, position: Int, item: MyListItem) {
        val event = UserListEvent.ItemClick(index, position, item)
        onAction(event)
    }
}
