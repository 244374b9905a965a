package jp.co.ixralia.fril.ui.search

import app.search.ui.ItemCategory
import analytics.SearchResultClick

class CategoryFilterFunction(private val receiver: SearchViewModel) : (ItemCategory) -> Unit {
    override fun invoke(value: ItemCategory): Unit {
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
        // Runs even when no categories are loaded; only tracking depends on them.
        receiver.applyCondition(isEnhancedFilter = true) {
            if (it.categoryIds?.singleOrNull() == value.id) it
            else it.copy(categoryIds = listOf(value.id), sizeGroupId = null, sizeIds = null, itemColors = if (value.hasColors) it.itemColors else null)
        }
    }
}
