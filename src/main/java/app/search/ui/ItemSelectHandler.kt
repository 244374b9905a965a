/*
 * Turns an index, item and selected flag into a RankingEvent.ItemToggle and runs onSelected with
 * that event as receiver.
 */
package app.search.ui

import app.itemdetail.SearchResultItem
import jp.co.ixralia.fril.ui.search.RankingEvent

class ItemSelectHandler(
    private val onSelected: RankingEvent.ItemToggle.() -> Unit
) : (Int, SearchResultItem, Boolean) -> Unit {
    override fun invoke(index: Int, item: SearchResultItem, selected: Boolean) = onSelected(
        RankingEvent.ItemToggle(
            index = index,
            item = item,
            flag = selected
        )
    )
}
