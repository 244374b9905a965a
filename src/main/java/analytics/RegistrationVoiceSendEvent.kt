/*
 * Wraps AnalyticsEvent, passing parameterBundle as the base bundle, and keeps one shared preset
 * for the step-two voice send click, with no screen title or content group.
 */
package analytics

import android.os.Bundle

class RegistrationVoiceSendEvent(
    event: String,
    action: String,
    parameters: List<EventParameter> = emptyList(),
    parameterBundle: Bundle? = null,
    screenName: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(event, action, parameters, parameterBundle, screenName, contentGroup) {
    companion object {
        val REGISTRATION_VOICE_SEND = RegistrationVoiceSendEvent(
            event = "click_user_registration_step2_voice_send",
            action = "click"
        )
    }
}
