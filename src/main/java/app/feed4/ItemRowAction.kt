/*
 * Binds a fixed section to a four-argument row callback. The row index, section index and item are
 * forwarded in that order, after the section.
 */
package app.feed4

import mylist.model.MyListItem
import mylist.model.SectionType

class ItemRowAction(
    private val onRowAction: (SectionType, Int, Int, MyListItem) -> Unit,
    private val section: SectionType,
) : (Int, Int, MyListItem) -> Unit {

    override fun invoke(index: Int, sectionIndex: Int, item: MyListItem) {
        onRowAction(
            section,
            index,
            sectionIndex,
            item
        )
    }
}
