/*
 * Subclasses AnalyticsEvent to hold a single preset click event, and the constructor forwards all
 * arguments unchanged.
 */
package analytics

import android.os.Bundle

class BalancePayStoreClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Only the name and label are given, so the params, bundle and previous-screen fields stay
         * null.
         */
        val BALANCE_PAY_STORE = BalancePayStoreClickEvent(
            "click_balance_rakuten_pay_store",
            "click",
        )
    }

}
