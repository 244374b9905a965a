/*
 * Wraps AnalyticsEvent, passing parameterBundle as the base bundle, and keeps one shared preset
 * for the sales commission FAQ click, with no screen title or content group.
 */
package analytics

import android.os.Bundle

class SalesCommissionFaqEvent(
    event: String,
    action: String,
    parameters: List<EventParameter> = emptyList(),
    parameterBundle: Bundle? = null,
    screenName: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(event, action, parameters, parameterBundle, screenName, contentGroup) {
    companion object {
        val SALES_COMMISSION_FAQ = SalesCommissionFaqEvent(
            event = "click_exhibit_sales_commission_faq",
            action = "click"
        )
    }
}
