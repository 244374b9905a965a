/*
 * Forwards arguments to AnalyticsEvent; the companion holds one shared event for a successful
 * prelogin.
 */
package analytics

import android.os.Bundle

class PreloginSuccessEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * Its label is "system" rather than "click", matching its content group, and it also
         * carries a screen title.
         */
        val event = PreloginSuccessEvent(
            name = "prelogin_success",
            label = "system",
            contentGroup = "system",
            screenTitle = "ログイン"
        )
    }
}
