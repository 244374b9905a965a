/*
 * Wraps AnalyticsEvent, passing parameterBundle as the base bundle, and keeps one shared preset
 * for the detail search click, which sets a screen title but leaves contentGroup null.
 */
package analytics

import android.os.Bundle

class SearchDetailEvent(
    event: String,
    action: String,
    parameters: List<EventParameter> = emptyList(),
    parameterBundle: Bundle? = null,
    screenName: String? = null,
    contentGroup: String? = null
) :
    AnalyticsEvent(event, action, parameters, parameterBundle, screenName, contentGroup) {
    companion object {
        val SEARCH_DETAIL_CLICK = SearchDetailEvent(
            event = "click_search_detail",
            action = "click",
            screenName = "さがす_詳細検索条件選択画面"
        )
    }
}
