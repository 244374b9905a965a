/*
 * Wraps AnalyticsEvent with nullable extras that default to null. It exposes one shared instance
 * whose name, event type and screen title are fixed, leaving parameters, bundle and content group
 * null.
 */
package analytics

import android.os.Bundle

class SearchResultSaveCancelEvent(
    name: String,
    eventType: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    screenTitle: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(name, eventType, parameters, bundle, screenTitle, contentGroup) {

    companion object {
        val SEARCH_RESULT_SAVE_CANCEL = SearchResultSaveCancelEvent(
            name = "click_search_result_save_cancel",
            eventType = "click",
            screenTitle = "検索結果画面"
        )
    }
}
