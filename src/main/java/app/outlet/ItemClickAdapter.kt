package app.outlet

import app.itemdetail.SearchResultItem

/**
 * Turns an item click into a TAction.ThemedItemClicked, keeping the theme's list position and the
 * item's position within that theme.
 */
class ItemClickAdapter(
    private val onItemClick: (TAction) -> Unit
) : (Int, Int, ThemeSearchItem, SearchResultItem) -> Unit {

    override fun invoke(
        index: Int,
        itemIndex: Int,
        theme: ThemeSearchItem,
        item: SearchResultItem,
    ) {
        onItemClick(
            TAction.ThemedItemClicked(
                index,
                itemIndex,
                theme,
                item,
            )
        )
    }
}
