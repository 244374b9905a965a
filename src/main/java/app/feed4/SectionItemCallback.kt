/*
 * Calls the shared handler with the captured index first, then the reported list index and item.
 */
package app.feed4

import mylist.model.MyListItem

internal class SectionItemCallback(
    private val onItem: ItemRowAction,
    private val section: Int,
) : (Int, MyListItem) -> Unit {
    override fun invoke(listIndex: Int, item: MyListItem) {
        onItem(section, listIndex, item)
    }
}
