package jp.co.ixralia.fril.ui.search

import app.search.ui.IndexLabelMapper
import app.search.ui.ItemBrand
import app.search.ui.ItemNameSelector
import app.search.ui.SelectedIdsUpdater
import app.search.ui.ValueComparator
import analytics.SearchResultClick

class BrandFilterFunction(private val receiver: SearchViewModel) : (List<ItemBrand>, Set<Any?>) -> Unit {
    override fun invoke(brands: List<ItemBrand>, ids: Set<Any?>): Unit {
        // Ids not present in brands are ignored; an empty result is tracked as "clear".
        val checkedBrands = brands.filter { ids.contains(it.id) }.sortedWith(ValueComparator())
        receiver.analytics.track(
            SearchResultClick(
                action = "click_search_result_filter_" + when (checkedBrands.isNotEmpty()) {
                    true -> "select"
                    false -> "clear"
                },
                actionFilter = "上位のブランド",
                optionNum = brands.withIndex().filter { ids.contains(it.value.id) }.joinToString(",", transform = IndexLabelMapper()),
                brandNames = checkedBrands.joinToString(",", transform = ItemNameSelector()),
            ),
        )
        receiver.updateFilter(
            refresh = true,
            updateFunction = SelectedIdsUpdater(brands.filter { ids.contains(it.id) }),
        )
    }
}
