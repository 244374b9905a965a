package app.follow

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import mylist.model.MyListItem

/**
 * Adds the user row index to an item click, turning (itemId, item) into (index, itemId, item).
 */
class ItemClickAdapter(
    private val onItemClick: Function3<Int, Int, MyListItem, Unit>,
    private val index: Int
) : Function2<Int, MyListItem, Unit> {

    override fun invoke(itemId: Int, item: MyListItem) {

        onItemClick(index, itemId, item)
    }
}
