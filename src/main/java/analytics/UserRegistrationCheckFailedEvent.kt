/*
 * Forwards arguments to AnalyticsEvent; the companion holds the one shared event sent when the
 * registration check fails.
 */
package analytics

import android.os.Bundle

class UserRegistrationCheckFailedEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * Both outcomes of the check use the label "click", so only the name tells failure apart
         * from success.
         */
        val event = UserRegistrationCheckFailedEvent(
            name = "user_registration_check_failed",
            label = "click"
        )
    }
}
