/*
 * Defines a brand search click event, used through one preset instance with a fixed label and
 * screen title.
 */
package analytics

import android.os.Bundle

class TopBrandSearchEvent(
    name: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    label: String?,
    screenTitle: String?
) : AnalyticsEvent(name, contentGroup, parameters, bundle, label, screenTitle) {
    companion object {
        /**
         * label and screenTitle have no defaults, so they are passed by name while parameters and
         * bundle stay null.
         */
        val instance =
            TopBrandSearchEvent(
                "click_search_top_brand_search",
                "click",
                label = "さがす_トップ",
                screenTitle = "商品検索>検索画面"
            )
    }
}
