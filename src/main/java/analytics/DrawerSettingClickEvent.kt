/*
 * Thin AnalyticsEvent subclass whose companion holds the one shared event sent when this drawer
 * item is clicked.
 */
package analytics

import android.os.Bundle

class DrawerSettingClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * It is built lazily with the companion, and its name and label are its only values.
         */
        val event = DrawerSettingClickEvent(
            name = "click_drawer_setting",
            label = "click"
        )
    }
}
