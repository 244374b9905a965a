/*
 * Adapts a two-argument item click into the four-argument section callback, with the section fixed
 * and 0 always passed as the second argument.
 */
package app.feed4

import mylist.model.MyListItem
import mylist.model.SectionType

class IndexedItemClick(
    private val onItemAction: (SectionType, Int, Int, MyListItem) -> Unit,
    private val section: SectionType,
) : (Int, MyListItem) -> Unit {

    override fun invoke(index: Int, item: MyListItem) {
        onItemAction(section, 0, index, item)
    }
}
