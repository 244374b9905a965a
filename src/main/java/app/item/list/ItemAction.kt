/*
 * Describes the list actions a handler receives: an item click with its index, a check change, or
 * a retry.
 */
package app.item.list

import mylist.model.MyListItem

sealed interface ItemAction {
    class ItemIndexedAction(val index: Int, val item: MyListItem) : ItemAction
    class ItemCheckedAction(val item: MyListItem, val checked: Boolean) : ItemAction
    object ItemRetryAction : ItemAction
}
