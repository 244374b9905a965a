/*
 * Wraps AnalyticsEvent with no added behavior, so one named click event can be used as a companion
 * constant.
 */
package analytics

import android.os.Bundle

class BalancePointHistoryLimitClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Built from a name and the label "click" alone, so every other argument is null.
         */
        val BALANCE_POINT_HISTORY_LIMIT = BalancePointHistoryLimitClickEvent(
            "click_balance_rakuten_point_history_limit",
            "click",
        )
    }

}
