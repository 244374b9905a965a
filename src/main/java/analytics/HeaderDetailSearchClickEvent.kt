/*
 * Event subclass that forwards all six arguments to AnalyticsEvent and keeps one shared preset for
 * the header detail search click.
 */
package analytics

import android.os.Bundle

class HeaderDetailSearchClickEvent(
    name: String,
    label: String,
    parameterList: List<EventParameter>?,
    params: Bundle?,
    category: String?,
    screen: String?,
) : AnalyticsEvent(name, label, parameterList, params, category, screen) {

    /**
     * The preset is built once with the class and reused by every caller; only name and label are
     * set, and every optional argument stays null.
     */
    companion object {
        /**
         * ヘッダー 詳細検索/
         * - カスタムイベント
         */
        val HEADER_DETAIL_SEARCH_CLICK = HeaderDetailSearchClickEvent(
            name = "click_header_detail_search",
            label = "click",
            parameterList = null,
            params = null,
            category = null,
            screen = null,
        )
    }
}
