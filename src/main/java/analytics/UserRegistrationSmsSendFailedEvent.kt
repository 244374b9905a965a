/*
 * Forwards its arguments to AnalyticsEvent; the companion exposes one shared event for a failed
 * registration SMS send.
 */
package analytics

import android.os.Bundle

class UserRegistrationSmsSendFailedEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * It uses the same "click" label as the success event, so the event name alone marks this
         * as a failure.
         */
        val event = UserRegistrationSmsSendFailedEvent(
            name = "user_registration_sms_send_failed",
            label = "click"
        )
    }
}
