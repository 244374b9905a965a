/*
 * Passes everything to AnalyticsEvent; the companion holds the one shared event for a successful
 * registration SMS send.
 */
package analytics

import android.os.Bundle

class UserRegistrationSmsSendSuccessEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle) {
    companion object {
        /**
         * It is built once and carries only name and label, and parameters, bundle, content group
         * and screen title stay null.
         */
        val event = UserRegistrationSmsSendSuccessEvent(
            name = "user_registration_sms_send_success",
            label = "click"
        )
    }
}
