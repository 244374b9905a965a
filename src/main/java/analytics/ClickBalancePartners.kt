/*
 * Analytics event type that passes its six constructor arguments unchanged to AnalyticsEvent.
 */
package analytics

import android.os.Bundle

class ClickBalancePartners(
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
         * Preset built once, named click_balance_partners with label click; the four optional
         * arguments stay null.
         */
        val instance: ClickBalancePartners =
            ClickBalancePartners(
                name = "click_balance_partners",
                label = "click"
            )
    }
}
