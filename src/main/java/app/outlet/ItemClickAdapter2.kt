/*
 * Puts the index and section held here in front of the item's own index j and the item, so
 * onItemClick receives all four.
 */
package app.outlet

import app.itemdetail.SearchResultItem

class ItemClickAdapter2(
    private val onItemClick: (Int, Int, BannerSection, SearchResultItem) -> Unit,
    private val index: Int,
    private val section: BannerSection
) : (Int, SearchResultItem) -> Unit {
    override fun invoke(j: Int, item: SearchResultItem) {
        onItemClick(index, j, section, item)
    }
}
