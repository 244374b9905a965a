/*
 * Defines a click analytics event with the same shape, sent through one shared preset instance.
 */
package analytics

import android.os.Bundle

class BalanceCashExchangeLpEvent(
    name: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    label: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, contentGroup, parameters, bundle, label, screenTitle) {
    companion object {
        /**
         * The other fields keep their null defaults, so the event name alone tells it apart from
         * its siblings.
         */
        val instance =
            BalanceCashExchangeLpEvent(
                "click_balance_rakuten_cash_exchange_lp",
                "click"
            )
    }
}
