/*
 * Forwards all six constructor values to AnalyticsEvent; the companion exposes a single shared
 * event for the commission history click.
 */
package analytics

import android.os.Bundle

class MarginSalesCommissionHistoryClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * Name and label are its only values; parameters, bundle, content group and screen title
         * are left null.
         */
        val event = MarginSalesCommissionHistoryClickEvent(
            name = "click_margin_sales_commission_history",
            label = "click"
        )
    }
}
