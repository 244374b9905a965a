/*
 * Passes all arguments to AnalyticsEvent; the companion holds one shared, prebuilt instance for a
 * drawer click.
 */
package analytics

import android.os.Bundle

class DrawerProfileClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * Built once when the companion is initialized; only name and label are set, and the other
         * fields stay null.
         */
        val event = DrawerProfileClickEvent(
            name = "click_drawer_profile",
            label = "click"
        )
    }
}
