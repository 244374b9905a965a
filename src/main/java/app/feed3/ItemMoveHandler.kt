/*
 * Turns a three-argument move callback into a two-argument one by fixing the source index given at
 * construction.
 */
package app.feed3

import mylist.model.MyListItem

class ItemMoveHandler(
    private val onItemMove: (Int, Int, MyListItem) -> Unit,
    private val index: Int
) : (Int, MyListItem) -> Unit {
    override fun invoke(toIndex: Int, item: MyListItem) {
        onItemMove(index, toIndex, item)
    }
}
