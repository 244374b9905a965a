/*
 * Binds a fixed section to a row-move callback. A three-argument call of index, section index and
 * item becomes the four-argument call, with the section first.
 */
package app.feed4

import mylist.model.MyListItem
import mylist.model.SectionType

class ItemRowMoveAction(
    private val onRowMove: (SectionType, Int, Int, MyListItem) -> Unit,
    private val section: SectionType,
) : (Int, Int, MyListItem) -> Unit {

    override fun invoke(index: Int, sectionIndex: Int, item: MyListItem) {
        onRowMove(
            section,
            index,
            sectionIndex,
            item
        )
    }
}
