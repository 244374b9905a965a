/*
 * Forwards constructor values to AnalyticsEvent and exposes, through its companion, one ready-made
 * drawer click event that all callers share.
 */
package analytics

import android.os.Bundle

class DrawerRakumaruttoClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * Only name and label are given, so the four optional fields keep their null defaults.
         */
        val event = DrawerRakumaruttoClickEvent(
            name = "click_drawer_rakumarutto",
            label = "click"
        )
    }
}
