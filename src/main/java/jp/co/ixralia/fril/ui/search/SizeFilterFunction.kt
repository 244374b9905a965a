/*
 * Handles a change to the size filter within one size group: it reports the selected sizes in one
 * click event, then refreshes the filter with the group and its selection.
 */
package jp.co.ixralia.fril.ui.search

import app.search.ui.FilterStateUpdater
import app.search.ui.IndexToLabel
import app.search.ui.ItemNameSelector2
import app.search.ui.ItemSize
import app.search.ui.ItemSizeGroup
import app.search.ui.ValueComparator2
import analytics.SearchResultClick

class SizeFilterFunction(private val receiver: SearchViewModel) : (ItemSizeGroup, List<ItemSize>, Set<Any?>) -> Unit {
    override fun invoke(item: ItemSizeGroup, sizes: List<ItemSize>, ids: Set<Any?>): Unit {
        // Sizes whose id is not in ids are dropped, and an empty result is reported as a clear.
        val selectedSizes = sizes.filter { ids.contains(it.id) }.sortedWith(ValueComparator2())
        receiver.analytics.track(
            SearchResultClick(
                action = "click_search_result_filter_" + when (selectedSizes.isNotEmpty()) {
                    true -> "select"
                    false -> "clear"
                },
                actionFilter = "サイズ",
                optionNum = sizes.withIndex().filter { ids.contains(it.value.id) }.joinToString(",", transform = IndexToLabel()),
                sizeNames = selectedSizes.joinToString(",", transform = ItemNameSelector2()),
            ),
        )
        // The updater gets the selection twice: sorted by ValueComparator2, and in the offered
        // list's order.
        receiver.updateFilter(
            refresh = true,
            updateFunction = FilterStateUpdater(selectedSizes, item, sizes.filter { ids.contains(it.id) }),
        )
    }
}
