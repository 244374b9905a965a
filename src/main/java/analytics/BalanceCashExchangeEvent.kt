/*
 * Defines an analytics event for a balance-screen click, used through one preset instance.
 */
package analytics

import android.os.Bundle

class BalanceCashExchangeEvent(
    name: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    label: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, contentGroup, parameters, bundle, label, screenTitle) {
    companion object {
        /**
         * Created once and shared; only the name and content group are set, and the rest stay
         * null.
         */
        val instance =
            BalanceCashExchangeEvent(
                "click_balance_rakuten_cash_exchange",
                "click"
            )
    }
}
