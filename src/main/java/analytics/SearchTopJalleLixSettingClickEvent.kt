/*
 * Holds one preset click event that also fixes the previous screen title and the previous package
 * name, unlike the plain click presets.
 */
package analytics

import android.os.Bundle

class SearchTopJalleLixSettingClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Uses named arguments to skip eventParams and bundle, which stay null, while both
         * previous-screen values are fixed strings.
         */
        val SEARCH_TOP_FAVORITE_BRAND_SETTING = SearchTopJalleLixSettingClickEvent(
            "click_search_top_favorite_brand_setting",
            "click",
            prevScreenTitle = "さがす_トップ",
            prevPackageName = "商品検索>検索画面",
        )
    }

}
