/*
 * Handles a pick in the スーパー還元 filter. It logs the pick with a one-based id and the option's
 * localized name, then applies the search again with that option.
 */
package jp.co.ixralia.fril.ui.search

import analytics.SearchResultClick
import android.app.Application
import app.listing4.PercentOption
import app.button.ListingGuideLazyLambda
import app.search.SearchCondition

class SuperKangenFilterHandler(
    private val receiver: SearchViewModel
) : (PercentOption) -> Unit {

    override fun invoke(type: PercentOption) {
        // The id counts from 1, so the first enum constant is logged as "1".
        val id = (type.ordinal + 1).toString()

        val label = receiver.getApplication<Application>().getString(type.nameResId)

        val event = when (type) {
            PercentOption.NO_FILTER -> "click_search_result_filter_clear"
            else -> "click_search_result_filter_select"
        }
        receiver.ga4Tracker.trackEvent(
            SearchResultClick(
                "スーパー還元",
                id,
                event,
                returnCodeList = label
            )
        )

        // NO_FILTER becomes null, which clears the option. The lambda is cast to the transform
        // type that applyCondition expects.
        @Suppress("UNCHECKED_CAST")
        receiver.applyCondition(
            isEnhancedFilter = true,
            transform = ListingGuideLazyLambda(1, type.takeUnless { it === PercentOption.NO_FILTER }) as (SearchCondition) -> SearchCondition
        )
    }
}
