/*
 * Click event type whose companion keeps one shared instance for the save-complete action on the
 * search results screen, with no parameters, bundle or content group.
 */
package analytics

import android.os.Bundle

class SearchResultSaveEvent(
    name : String,
    label: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?,
    code: Int
) : AnalyticsEvent(name, label, parameters, bundle, screenTitle, contentGroup, code){
    companion object {
        val SEARCH_RESULT_SAVE_CLICK = SearchResultSaveEvent(
            "click_search_result_save_complete",
            "click",
            null,
            null,
            "検索結果画面",
            null,
            44
        )
    }
}
