/*
 * Declares one AnalyticsEvent subtype and a single shared instance whose optional fields all stay
 * null.
 */
package analytics

import android.os.Bundle

internal class BalanceWithdrawalAccountClick(
    name: String,
    label: String,
    params: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null,
) : AnalyticsEvent(name, label, params, bundle, contentGroup, screenTitle) {

    companion object {
        @JvmField
        val BALANCE_WITHDRAWAL_ACCOUNT = BalanceWithdrawalAccountClick(
            "click_balance_withdrawal_account",
            "click",
        )
    }
}
