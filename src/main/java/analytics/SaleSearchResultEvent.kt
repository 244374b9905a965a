/*
 * Event type for the SALE-only filter click on the search results screen, with one preset
 * instance.
 */
package analytics

import android.os.Bundle

class SaleSearchResultEvent(
    label: String,
    name: String,
    parameters: List<EventParameter> = emptyList(),
    bundle: Bundle? = null,
    screenTitle: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(label, name, parameters, bundle, screenTitle, contentGroup) {

    companion object {
        /**
         * The preset has empty parameters, and its bundle and content group are null.
         */
        val SALE_SEARCH_RESULT = SaleSearchResultEvent(
            name = "click",
            label = "click_search_result_only_for_sale",
            screenTitle = "検索結果画面"
        )
    }
}
