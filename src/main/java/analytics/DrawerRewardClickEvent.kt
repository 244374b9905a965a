/*
 * An AnalyticsEvent subclass with no members of its own; its companion offers one shared drawer
 * click instance.
 */
package analytics

import android.os.Bundle

class DrawerRewardClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * Created once per class load; parameters, bundle, content group and screen title remain
         * null.
         */
        val event = DrawerRewardClickEvent(
            name = "click_drawer_reward",
            label = "click"
        )
    }
}
