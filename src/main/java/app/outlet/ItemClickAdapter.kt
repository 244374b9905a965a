package app.outlet

import app.itemdetail.SearchResultItem

/**
 * Turns an item click into an OutletAction.ItemAction, keeping the theme's list position and the
 * item's position within that theme.
 */
class ItemClickAdapter(
    private val onItemClick: (OutletAction) -> Unit
) : (Int, Int, OutletItem, SearchResultItem) -> Unit {

    override fun invoke(
        index: Int,
        itemIndex: Int,
        theme: OutletItem,
        item: SearchResultItem,
    ) {
        onItemClick(
            OutletAction.ItemAction(
                index,
                itemIndex,
                theme,
                item,
            )
        )
    }
}
