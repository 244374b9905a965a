/*
 * Analytics event type that passes its six constructor arguments unchanged to AnalyticsEvent.
 */
package analytics

import android.os.Bundle

class ClickBalanceHistoryLimit(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    screenTitle: String? = null,
    contentGroup: String? = null,
) : AnalyticsEvent(
    name = name,
    label = label,
    parameters = parameters,
    bundle = bundle,
    screenTitle = screenTitle,
    contentGroup = contentGroup
) {
    companion object {
        /**
         * Preset built once, named click_balance_history_limit with label click; parameters,
         * bundle, screen title and content group stay null.
         */
        val instance: ClickBalanceHistoryLimit =
            ClickBalanceHistoryLimit(
                name = "click_balance_history_limit",
                label = "click"
            )
    }
}
