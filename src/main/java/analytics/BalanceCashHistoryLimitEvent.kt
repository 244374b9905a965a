/*
 * Defines another click analytics event that callers reach through one shared preset instance
 * rather than by constructing it.
 */
package analytics

import android.os.Bundle

class BalanceCashHistoryLimitEvent(
    name: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    label: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, contentGroup, parameters, bundle, label, screenTitle) {
    companion object {
        /**
         * Parameters, bundle, label and screen title are left null.
         */
        val instance =
            BalanceCashHistoryLimitEvent(
                "click_balance_rakuten_cash_history_limit",
                "click"
            )
    }
}
