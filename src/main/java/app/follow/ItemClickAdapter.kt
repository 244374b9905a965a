/*
 * Binds a fixed row index to a click callback, forwarding (itemId, item) as (index, itemId, item).
 */
package app.follow

import mylist.model.MyListItem

class ItemClickAdapter(
    private val onItemClick: (Int, Int, MyListItem) -> Unit,
    private val index: Int
) : (Int, MyListItem) -> Unit {

    override fun invoke(itemId: Int, item: MyListItem) {

        onItemClick(index, itemId, item)
    }
}
