/*
 * Handles a change to the brand filter by sending one click event for the checked brands and then
 * applying the new brand selection to the view model's search.
 */
package jp.co.ixralia.fril.ui.search

import app.search.ui.IndexLabelMapper
import app.search.ui.ItemBrand
import app.search.ui.ItemNameSelector
import app.search.ui.ListClearUpdater
import app.search.ui.ValueComparator
import analytics.SearchResultClick

class BrandFilterFunction(private val receiver: SearchViewModel) : (List<ItemBrand>, Set<Any?>) -> Unit {
    override fun invoke(brands: List<ItemBrand>, ids: Set<Any?>): Unit {
        // Ids that match no offered brand are ignored, and an empty result makes the event label
        // end in "clear".
        val checkedBrands = brands.filter { ids.contains(it.id) }.sortedWith(ValueComparator<ItemBrand>())
        receiver.ga4Tracker.trackEvent(
            SearchResultClick(
                ga4Label = "click_search_result_filter_" + when (checkedBrands.isNotEmpty()) {
                    true -> "select"
                    false -> "clear"
                },
                type = "上位のブランド",
                position = brands.withIndex().filter { ids.contains(it.value.id) }.joinToString(",", transform = IndexLabelMapper()),
                brand = checkedBrands.joinToString(",", transform = ItemNameSelector),
            ),
        )
        // The condition receives the checked ids in the offered list's order, not in the sorted
        // order used for the event's brand names.
        receiver.applyCondition(
            isEnhancedFilter = true,
            transform = ListClearUpdater(brands.filter { ids.contains(it.id) }.map(ItemBrand::id)),
        )
    }
}
