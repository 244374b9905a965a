/*
 * Declares an AnalyticsEvent subtype with one reusable instance built from a name and the label
 * click, other fields null.
 */
package analytics

import android.os.Bundle

internal class UserRegistrationStep2FaqUnableToCallClick(
    name: String,
    label: String,
    params: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null,
) : AnalyticsEvent(name, label, params, bundle, contentGroup, screenTitle) {

    companion object {
        @JvmField
        val USER_REGISTRATION_STEP2_FAQ_UNABLE_TO_CALL = UserRegistrationStep2FaqUnableToCallClick(
            "click_user_registration_step2_faq_unable_to_call",
            "click",
        )
    }
}
