/*
 * Forwards its arguments to AnalyticsEvent; the companion holds one shared click event for the
 * home screen's liked-items "all" link.
 */
package analytics

import android.os.Bundle

class HomeLikedItemsAllClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * Only name and label are set, so every optional field stays null.
         */
        val event = HomeLikedItemsAllClickEvent(
            name = "click_home_liked_items_all",
            label = "click"
        )
    }
}
