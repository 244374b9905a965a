/*
 * Forwards everything to AnalyticsEvent; the companion provides a single prebuilt event for this
 * drawer entry's click.
 */
package analytics

import android.os.Bundle

class DrawerSellItemsClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * This single instance is reused on each send and carries no parameters, bundle or screen
         * data.
         */
        val event = DrawerSellItemsClickEvent(
            name = "click_drawer_sell_items",
            label = "click"
        )
    }
}
