/*
 * Declares an AnalyticsEvent subtype with a single shared instance; every optional constructor
 * field keeps its null default.
 */
package analytics

import android.os.Bundle

internal class UserRegistrationStep2FaqNoSmsClick(
    name: String,
    label: String,
    params: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null,
) : AnalyticsEvent(name, label, params, bundle, contentGroup, screenTitle) {

    companion object {
        @JvmField
        val USER_REGISTRATION_STEP2_FAQ_NO_SMS = UserRegistrationStep2FaqNoSmsClick(
            "click_user_registration_step2_faq_no_sms",
            "click",
        )
    }
}
