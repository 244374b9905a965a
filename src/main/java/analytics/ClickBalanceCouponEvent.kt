/*
 * Wraps AnalyticsEvent with null defaults for everything after name and event type, and exposes
 * one shared click instance that sets only those two.
 */
package analytics

import android.os.Bundle

class ClickBalanceCouponEvent(
    name: String,
    eventType: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    screenTitle: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(name, eventType, parameters, bundle, screenTitle, contentGroup) {

    companion object {
        val CLICK_BALANCE_COUPON = ClickBalanceCouponEvent(
            name = "click_balance_rakuma_coupon",
            eventType = "click"
        )
    }
}
