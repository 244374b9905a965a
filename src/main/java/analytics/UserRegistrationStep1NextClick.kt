/*
 * Declares an AnalyticsEvent subtype and one shared instance that carries only a name and the
 * label click.
 */
package analytics

import android.os.Bundle

internal class UserRegistrationStep1NextClick(
    name: String,
    label: String,
    params: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null,
) : AnalyticsEvent(name, label, params, bundle, contentGroup, screenTitle) {

    companion object {
        @JvmField
        val USER_REGISTRATION_STEP1_NEXT = UserRegistrationStep1NextClick(
            "click_user_registration_step1_next",
            "click",
        )
    }
}
