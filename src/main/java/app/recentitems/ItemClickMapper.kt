/*
 * Turns a list row click into a ListAction.ItemClicked and passes it to the shared action handler.
 */
package app.recentitems

import mylist.model.MyListItem

class ItemClickMapper(
    private val onAction: (ListAction) -> Unit,
) : (Int, MyListItem) -> Unit {
    override fun invoke(position: Int, item: MyListItem) {
        onAction(ListAction.ItemClicked(position, item))
    }
}
