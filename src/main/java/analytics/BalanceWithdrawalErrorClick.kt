/*
 * Declares an AnalyticsEvent subtype whose one shared instance passes only a name and the label
 * click.
 */
package analytics

import android.os.Bundle

internal class BalanceWithdrawalErrorClick(
    name: String,
    label: String,
    params: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null,
) : AnalyticsEvent(name, label, params, bundle, contentGroup, screenTitle) {

    companion object {
        @JvmField
        val BALANCE_WITHDRAWAL_ERROR = BalanceWithdrawalErrorClick(
            "click_balance_withdrawal_error",
            "click",
        )
    }
}
