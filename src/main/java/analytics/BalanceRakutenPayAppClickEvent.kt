/*
 * Subclasses AnalyticsEvent without adding behavior, so that one click event preset can live in
 * its companion object.
 */
package analytics

import android.os.Bundle

class BalanceRakutenPayAppClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Built with the label "click"; the remaining four arguments default to null.
         */
        val BALANCE_RAKUTEN_PAY_APP = BalanceRakutenPayAppClickEvent(
            "click_balance_rakuten_pay_app",
            "click",
        )
    }

}
