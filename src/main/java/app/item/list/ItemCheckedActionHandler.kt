/*
 * Adapts a checkbox callback taking an item and a checked flag into an ItemCheckedAction for the
 * wrapped handler.
 */
package app.item.list

import mylist.model.MyListItem

class ItemCheckedActionHandler(
    private val handler: (ItemAction) -> Unit,
) : (MyListItem, Boolean) -> Unit {

    override fun invoke(item: MyListItem, checked: Boolean) {
        val action = ItemAction.ItemCheckedAction(
            item = item,
            checked = checked,
        )
        handler(action)
    }
}
