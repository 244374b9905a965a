/*
 * Subclasses AnalyticsEvent without adding behavior, only to expose one click event preset from
 * its companion object.
 */
package analytics

import android.os.Bundle

class SmsVerificationRetypeClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Shared instance; only the name and label are given, and everything else is null.
         */
        val SMS_VERIFICATION_RETYPE = SmsVerificationRetypeClickEvent(
            "click_sms_verification_retype",
            "click",
        )
    }

}
