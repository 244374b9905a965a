/*
 * Forwards all constructor arguments to AnalyticsEvent unchanged and exposes one preset click
 * event through its companion object.
 */
package analytics

import android.os.Bundle

class BalanceRakutenIdConnectionLpClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Only the name and label are given, so the parameters, bundle and previous-screen values
         * default to null.
         */
        val BALANCE_RAKUTEN_ID_CONNECTION_LP = BalanceRakutenIdConnectionLpClickEvent(
            "click_balance_rakutenid_connection_lp",
            "click"
        )
    }

}
