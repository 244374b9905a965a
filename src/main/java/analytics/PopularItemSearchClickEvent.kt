/*
 * Click event type whose companion holds one prebuilt instance for the popular-item action on the
 * search top screen, with a fixed screen title, content group and code but no parameters or
 * bundle.
 */
package analytics

import android.os.Bundle

class PopularItemSearchClickEvent (
    name : String,
    label: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?,
    code: Int
) : AnalyticsEvent(name, label, parameters, bundle, screenTitle, contentGroup, code){
    companion object {
        val POPULAR_ITEM_SEARCH_CLICK = PopularItemSearchClickEvent(
            "click_search_top_all_popular_item",
            "click",
            null,
            null,
            "さがす_トップ",
            "商品検索>検索画面",
            12
        )
    }
}
