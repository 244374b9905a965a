/*
 * Handles a change to the condition filter: the checked conditions are sorted, reported in one
 * click event, then written into the filter with a refresh.
 */
package jp.co.ixralia.fril.ui.search

import app.search.ui.CategoryLabelMapper
import searchfilter.ItemCondition
import app.search.ui.ItemSortKeyComparator
import app.search.ui.ListClearUpdater
import app.search.ui.OrdinalLabelMapper2
import analytics.SearchResultClick

class ConditionFilterFunction(private val receiver: SearchViewModel) : (List<ItemCondition>) -> Unit {
    override fun invoke(checkedConditions: List<ItemCondition>): Unit {
        val sortedConditions = checkedConditions.sortedWith(ItemSortKeyComparator())
        receiver.analytics.track(
            SearchResultClick(
                action = "click_search_result_filter_" + when (sortedConditions.isNotEmpty()) {
                    true -> "select"
                    false -> "clear"
                },
                actionFilter = "商品状態",
                optionNum = sortedConditions.sorted().joinToString(",", transform = OrdinalLabelMapper2()),
                conditionNames = sortedConditions.sorted().joinToString(",", transform = CategoryLabelMapper(receiver)),
            ),
        )
        // The filter receives the ItemSortKeyComparator order, while the event's numbers and names
        // come from a further natural-order sorted() call, which requires ItemCondition to be
        // Comparable.
        receiver.updateFilter(
            refresh = true,
            updateFunction = ListClearUpdater(sortedConditions),
        )
    }
}
