/*
 * An AnalyticsEvent subclass whose companion's shared login instance also fills in a system
 * content group and a screen title.
 */
package analytics

import android.os.Bundle

class LoginEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * Unlike the click events, this instance also sets contentGroup and screenTitle, while
         * parameters and bundle stay null.
         */
        val event = LoginEvent(
            name = "login",
            label = "login",
            contentGroup = "system",
            screenTitle = "ログイン"
        )
    }
}
