/*
 * Subclasses AnalyticsEvent as it is, so that a single preset click event can be reached as a
 * companion constant.
 */
package analytics

import android.os.Bundle

class SmsVerificationSkipConfirmedClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Built from a name and the label "click" alone, so the params, bundle and previous-screen
         * values default to null.
         */
        val SMS_VERIFICATION_SKIP_CONFIRMED = SmsVerificationSkipConfirmedClickEvent(
            "click_sms_verification_skip_confirmed",
            "click",
        )
    }

}
