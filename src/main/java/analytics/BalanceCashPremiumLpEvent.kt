/*
 * Defines a click analytics event in the same pattern: a subclass of AnalyticsEvent plus one
 * companion instance.
 */
package analytics

import android.os.Bundle

class BalanceCashPremiumLpEvent(
    name: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    label: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, contentGroup, parameters, bundle, label, screenTitle) {
    companion object {
        /**
         * Only the event name and the click content group are supplied.
         */
        val instance =
            BalanceCashPremiumLpEvent(
                "click_balance_rakuten_cash_premium_lp",
                "click"
            )
    }
}
