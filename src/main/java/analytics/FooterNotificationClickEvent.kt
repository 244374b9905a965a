/*
 * Event subclass that forwards all six arguments to AnalyticsEvent and keeps one shared preset for
 * the footer notification click.
 */
package analytics

import android.os.Bundle

class FooterNotificationClickEvent(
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
         * フッター お知らせ/
         * - カスタムイベント
         */
        val FOOTER_NOTIFICATION_CLICK = FooterNotificationClickEvent(
            name = "click_footer_notification",
            label = "click",
            parameterList = null,
            params = null,
            category = null,
            screen = null,
        )
    }
}
