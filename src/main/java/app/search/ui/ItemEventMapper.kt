package app.search.ui

import app.itemdetail.SearchResultItem
import jp.co.ixralia.fril.ui.search.RankingEvent

/**
 * Maps item index to RankingEvent.ItemClick with the item.
 */
internal class ItemEventMapper(
    private val onItemChanged: (RankingEvent) -> Unit,
) : (Int, SearchResultItem) -> Unit {
    /**
     * Keeps the item's index with the click so position-aware handling can use it.
     */
    override fun invoke(index: Int, item: SearchResultItem) {
        onItemChanged(RankingEvent.ItemClick(index, item))
    }
}
