/*
 * Defines the category search counterpart, which shares the brand search event's label and screen
 * title values.
 */
package analytics

import android.os.Bundle

class TopCategorySearchEvent(
    name: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    label: String?,
    screenTitle: String?
) : AnalyticsEvent(name, contentGroup, parameters, bundle, label, screenTitle) {
    companion object {
        /**
         * The named arguments skip parameters and bundle, which fall back to null, while label and
         * screenTitle must be given.
         */
        val instance =
            TopCategorySearchEvent(
                "click_search_top_category_search",
                "click",
                label = "さがす_トップ",
                screenTitle = "商品検索>検索画面"
            )
    }
}
