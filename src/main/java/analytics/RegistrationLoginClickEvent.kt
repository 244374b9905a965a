/*
 * Forwards its arguments to AnalyticsEvent as they are and keeps one click event preset in its
 * companion object.
 */
package analytics

import android.os.Bundle

class RegistrationLoginClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Shares one instance, and every field after the label keeps its null default.
         */
        val REGISTRATION_LOGIN = RegistrationLoginClickEvent(
            "click_registration_login",
            "click",
        )
    }

}
