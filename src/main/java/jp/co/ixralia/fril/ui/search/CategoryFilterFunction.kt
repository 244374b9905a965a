package jp.co.ixralia.fril.ui.search

import app.imagepicker.CategoryClickAction
import app.search.ui.ItemCategory
import analytics.SearchResultClick

class CategoryFilterFunction(private val receiver: SearchViewModel) : (ItemCategory) -> Unit {
    override fun invoke(value: ItemCategory): Unit {
        receiver.filterStore.getCategories()?.let { categories ->
            receiver.analytics.track(
                SearchResultClick(
                    action = "click_search_result_filter_" + when (value.categoryId != 0) {
                        true -> "select"
                        false -> "clear"
                    },
                    actionFilter = "カテゴリ",
                    optionNum = (categories.indexOfFirst { it.categoryId == value.categoryId } + 1).toString(),
                    categoryName = value.name,
                ),
            )
        }
        // Runs even when no categories are loaded; only tracking depends on them.
        receiver.updateFilter(refresh = true, updateFunction = CategoryClickAction(1, value))
    }
}
