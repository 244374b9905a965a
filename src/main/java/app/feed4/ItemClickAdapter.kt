package app.feed4

import mylist.model.MyListItem
import mylist.model.SectionType

class ItemClickAdapter(
    private val onClick: (ListEntry) -> Unit
) : (SectionType, Int, Int, MyListItem) -> Unit {
    
    /**
     * Packs the four click arguments into one SectionItemEntry, in the same order.
     */
    override fun invoke(section: SectionType, currentPage: Int, totalPages: Int, item: MyListItem) {
        onClick(ListEntry.SectionItemEntry(section, currentPage, totalPages, item))
    }
}
