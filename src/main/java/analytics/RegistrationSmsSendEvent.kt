/*
 * Wraps AnalyticsEvent, passing parameterBundle as the base bundle, and keeps one shared preset
 * for the step-two SMS send click, with no screen title or content group.
 */
package analytics

import android.os.Bundle

class RegistrationSmsSendEvent(
    event: String,
    action: String,
    parameters: List<EventParameter> = emptyList(),
    parameterBundle: Bundle? = null,
    screenName: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(event, action, parameters, parameterBundle, screenName, contentGroup) {
    companion object {
        val REGISTRATION_SMS_SEND = RegistrationSmsSendEvent(
            event = "click_user_registration_step2_sms_send",
            action = "click"
        )
    }
}
