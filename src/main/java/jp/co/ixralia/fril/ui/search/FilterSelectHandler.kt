/*
 * Handles a category filter pick on the search results. It logs the pick with the filter's id and
 * localized title, then applies the search again with that filter.
 */
package jp.co.ixralia.fril.ui.search

import analytics.SearchResultClick
import android.app.Application
import app.listing4.CategoryFilter
import app.search.ui.SetValueUpdate

class FilterSelectHandler(
    private val receiver: SearchViewModel
) : (CategoryFilter) -> Unit {

    override fun invoke(type: CategoryFilter) {
        val value = type.id.toString()

        val label = receiver.getApplication<Application>().getString(type.titleRes)

        // Id 0 is logged as a clear, and any other id as a selection.
        val event = when (type.id) {
            0 -> "click_search_result_filter_clear"
            else -> "click_search_result_filter_select"
        }
        receiver.ga4Tracker.trackEvent(
            SearchResultClick(
                "公式ショップ",
                value,
                event,
                officialShop = label
            )
        )

        // NO_FILTER becomes null in the update, so choosing it removes the filter.
        receiver.applyCondition(
            isEnhancedFilter = true,
            transform = SetValueUpdate(type.takeUnless { it === CategoryFilter.NO_FILTER })
        )
    }
}
