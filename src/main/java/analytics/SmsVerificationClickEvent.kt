/*
 * Subclasses AnalyticsEvent without changes in order to hold a single click event preset in its
 * companion object.
 */
package analytics

import android.os.Bundle

class SmsVerificationClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Only the name and the label "click" are set, so the remaining fields stay null.
         */
        val SMS_VERIFICATION_CLICK = SmsVerificationClickEvent(
            "click_sms_verification",
            "click",
        )
    }

}
