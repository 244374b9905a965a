package app.feed4

import mylist.model.MyListItem
import mylist.model.SectionType

class ItemClickAdapter(
    private val onClick: (RemoteProxy.ItemClickEvent) -> Unit
) : (SectionType, Int, Int, MyListItem) -> Unit {
    
    /**
     * Packs the four click arguments into one ItemClickEvent, in the same order.
     */
    override fun invoke(section: SectionType, currentPage: Int, totalPages: Int, item: MyListItem) {
        onClick(RemoteProxy.ItemClickEvent(section, currentPage, totalPages, item))
    }
}
