/*
 * Event type for search result screen events, with one preset for header text search.
 */
package analytics

import android.os.Bundle

class SearchResultScreenEvent(
    label: String,
    name: String,
    parameters: List<EventParameter> = emptyList(),
    params: Bundle? = null,
    screenTitle: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(
    label,
    name,
    parameters,
    params,
    screenTitle,
    contentGroup
) {
    companion object {
        /**
         * Sent under the "system" name rather than "click", with empty parameters and a null
         * bundle and content group.
         */
        val SEARCH_RESULT = SearchResultScreenEvent(
            label = "header_text_search",
            name = "system",
            screenTitle = "検索結果画面"
        )
    }
}
