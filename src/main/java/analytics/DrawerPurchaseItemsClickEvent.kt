/*
 * Plain AnalyticsEvent subclass that forwards its arguments; its companion keeps a single reusable
 * instance for one drawer menu click.
 */
package analytics

import android.os.Bundle

class DrawerPurchaseItemsClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * Every caller shares this object, whose parameters, bundle, content group and screen
         * title stay null.
         */
        val event = DrawerPurchaseItemsClickEvent(
            name = "click_drawer_purchase_items",
            label = "click"
        )
    }
}
