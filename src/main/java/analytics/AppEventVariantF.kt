/*
 * Event subclass that forwards all six arguments to AnalyticsEvent and keeps one shared preset for
 * the footer home click.
 */
package analytics

import android.os.Bundle

class AppEventVariantF(
    name: String,
    label: String,
    parameterList: List<EventParameter>?,
    params: Bundle?,
    category: String?,
    screen: String?,
) : AnalyticsEvent(name, label, parameterList, params, category, screen) {

    /**
     * The preset is created once with the class and shared by every caller; it sets only name and
     * label, leaving all optional arguments null.
     */
    companion object {
        /**
         * フッター ホーム/
         * - カスタムイベント
         */
        val FOOTER_HOME_CLICK = AppEventVariantF(
            name = "click_footer_home",
            label = "click",
            parameterList = null,
            params = null,
            category = null,
            screen = null,
        )
    }
}
