/*
 * Adapts an item click callback with its list index into an ItemIndexedAction for the wrapped
 * handler.
 */
package app.item.list

import mylist.model.MyListItem

class ItemIndexedActionHandler(
    private val handler: (ItemAction) -> Unit,
) : (Int, MyListItem) -> Unit {

    override fun invoke(index: Int, item: MyListItem) {
        val action = ItemAction.ItemIndexedAction(index, item)
        handler(action)
    }
}
