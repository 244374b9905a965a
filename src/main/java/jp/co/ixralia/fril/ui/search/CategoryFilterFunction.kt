/*
 * Handles a category pick by reporting a click event and then applying the pick to the search
 * condition.
 */
package jp.co.ixralia.fril.ui.search

import app.imagepicker.CategoryClickAction
import app.search.SearchCondition
import app.search.ui.ItemCategory
import analytics.SearchResultClick

class CategoryFilterFunction(private val receiver: SearchViewModel) : (ItemCategory) -> Unit {
    override fun invoke(value: ItemCategory): Unit {
        // When getCategories() returns null, no event is sent, but the condition below is still
        // applied; the reported position is 1-based, so a category absent from the list reports 0.
        receiver.filterStore.getCategories()?.let { categories ->
            receiver.ga4Tracker.trackEvent(
                SearchResultClick(
                    ga4Label = "click_search_result_filter_" + when (value.id != 0) {
                        true -> "select"
                        false -> "clear"
                    },
                    type = "カテゴリ",
                    position = (categories.indexOfFirst { it.id == value.id } + 1).toString(),
                    category = value.name,
                ),
            )
        }
        @Suppress("UNCHECKED_CAST")
        receiver.applyCondition(isEnhancedFilter = true, transform = CategoryClickAction(1, value) as (SearchCondition) -> SearchCondition)
    }
}
