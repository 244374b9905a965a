/*
 * Subclasses GA4Screen and holds one preset for the sms_verification screen, with eventParams
 * defaulting to null.
 */
package analytics

class SmsVerificationScreenEvent(
    name: String,
    title: String,
    packageName: String,
    eventParams: List<EventParameter>? = null
) : GA4Screen(name, title, packageName, eventParams) {

    companion object {
        /**
         * No eventParams or flags are given, so both take their defaults.
         */
        val SMS_VERIFICATION = SmsVerificationScreenEvent(
            name = "sms_verification",
            title = "ログイン_SMS認証画面",
            packageName = "ログイン",
        )
    }

}
