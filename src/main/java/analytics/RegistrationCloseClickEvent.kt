/*
 * Subclasses AnalyticsEvent unchanged so that one click event preset is reachable from its
 * companion object.
 */
package analytics

import android.os.Bundle

class RegistrationCloseClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Only the name and the label "click" are passed, so the other fields are null.
         */
        val REGISTRATION_CLOSE = RegistrationCloseClickEvent(
            "click_registration_close",
            "click",
        )
    }

}
