/*
 * Wraps AnalyticsEvent, passing parameterBundle as the base bundle, and keeps one shared preset
 * for the step-three no-code FAQ click, with no screen title or content group.
 */
package analytics

import android.os.Bundle

class RegistrationNoCodeFaqEvent(
    event: String,
    action: String,
    parameters: List<EventParameter> = emptyList(),
    parameterBundle: Bundle? = null,
    screenName: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(event, action, parameters, parameterBundle, screenName, contentGroup) {
    companion object {
        val REGISTRATION_NO_CODE_FAQ = RegistrationNoCodeFaqEvent(
            event = "click_user_registration_step3_faq_receive_no_code",
            action = "click"
        )
    }
}
