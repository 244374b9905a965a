/*
 * Handles a change to the colour filter: the chosen colours are sorted once, and that same order
 * feeds the reported option numbers, the names and the filter update, so the event and the applied
 * filter list colours identically.
 */
package jp.co.ixralia.fril.ui.search

import searchfilter.ItemColor
import app.search.ui.ItemKeyComparator
import app.search.ui.OrdinalLabelMapper
import app.search.ui.SearchViewModelCountBlock
import app.search.ui.WithItemsCopier
import analytics.SearchResultClick

class ColorFilterFunction(private val receiver: SearchViewModel) : (List<ItemColor>) -> Unit {
    override fun invoke(colors: List<ItemColor>): Unit {
        val sortedColors = colors.sortedWith(ItemKeyComparator())
        receiver.analytics.track(
            SearchResultClick(
                action = "click_search_result_filter_" + when (sortedColors.isNotEmpty()) {
                    true -> "select"
                    false -> "clear"
                },
                actionFilter = "カラー",
                optionNum = sortedColors.joinToString(",", transform = OrdinalLabelMapper()),
                colorNames = sortedColors.joinToString(",", transform = SearchViewModelCountBlock(receiver)),
            ),
        )
        receiver.updateFilter(refresh = true, updateFunction = WithItemsCopier(sortedColors))
    }
}
