/*
 * Event subclass that forwards all six arguments to AnalyticsEvent and keeps one shared preset for
 * the footer search click.
 */
package analytics

import android.os.Bundle

class FooterSearchClickEvent(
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
         * フッター さがす/
         * - カスタムイベント
         */
        val FOOTER_SEARCH_CLICK = FooterSearchClickEvent(
            name = "click_footer_search",
            label = "click",
            parameterList = null,
            params = null,
            category = null,
            screen = null,
        )
    }
}
