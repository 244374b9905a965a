/*
 * Subclasses AnalyticsEvent only to hold one preset click event, passing every constructor
 * argument straight to the parent.
 */
package analytics

import android.os.Bundle

class BalancePayAppPointClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Shared instance with the label "click"; the other fields keep their null defaults.
         */
        val BALANCE_PAY_APP_POINT = BalancePayAppPointClickEvent(
            "click_balance_rakuten_pay_app_point",
            "click",
        )
    }

}
