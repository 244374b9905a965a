package jp.co.ixralia.fril.ui.search

import analytics.SearchResultClick
import app.listing4.PercentOption
import app.button.ListingGuideLazyLambda
import text.resolve

class ConditionFilterHandler(
    private val receiver: SearchViewModel
) : (PercentOption) -> Unit {

    override fun invoke(type: PercentOption) {
        // The tracked id is the ordinal plus one, so the first option is reported as 1.
        val id = (type.ordinal + 1).toString()

        val label = receiver.resolve(type.label)

        // NO_FILTER is reported as a clear event; every other option is reported as a select.
        val event = when (type) {
            PercentOption.NO_FILTER -> "click_search_result_filter_clear"
            else -> "click_search_result_filter_select"
        }
        receiver.tracker.track(
            SearchResultClick(
                "スーパー還元",
                id,
                event,
                superRewardName = label
            )
        )

        receiver.applySearchUpdate(
            scrollToTop = true,
            values = ListingGuideLazyLambda(1, type.takeUnless { it === PercentOption.NO_FILTER })
        )
    }
}
