/*
 * Passes every argument straight to AnalyticsEvent and keeps a single preset click event in its
 * companion object.
 */
package analytics

import android.os.Bundle

class BalanceTorreLioWithdrawalRequestClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * The constant's name differs from the class name, and only the name and label are set, so
         * the rest default to null.
         */
        val BALANCE_RAKUTEN_CASH_WITHDRAWAL_REQUEST = BalanceTorreLioWithdrawalRequestClickEvent(
            "click_balance_rakuten_cash_withdrawal_request",
            "click",
        )
    }

}
