/*
 * An AnalyticsEvent subclass whose companion holds a single shared event sent when the
 * registration check succeeds.
 */
package analytics

import android.os.Bundle

class UserRegistrationCheckSuccessEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * This instance shares its label with the failed-check event, and its optional fields stay
         * null.
         */
        val event = UserRegistrationCheckSuccessEvent(
            name = "user_registration_check_success",
            label = "click"
        )
    }
}
