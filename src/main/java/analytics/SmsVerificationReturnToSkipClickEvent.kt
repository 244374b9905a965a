/*
 * Forwards every constructor argument to AnalyticsEvent and keeps a single preset click event as a
 * companion constant.
 */
package analytics

import android.os.Bundle

class SmsVerificationReturnToSkipClickEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName) {

    companion object {
        /**
         * Built from a name and the label "click" only, so the params, bundle and previous-screen
         * fields default to null.
         */
        val SMS_VERIFICATION_RETURN_TO_SKIP = SmsVerificationReturnToSkipClickEvent(
            "click_sms_verification_return_to_skip",
            "click",
        )
    }

}
