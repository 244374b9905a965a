/*
 * Subclasses GA4Screen and holds one preset screen for the sms_verification_input_code event, with
 * eventParams defaulting to null.
 */
package analytics

class SmsVerificationInputCodeScreenEvent(
    name: String,
    title: String,
    packageName: String,
    eventParams: List<EventParameter>? = null
) : GA4Screen(name, title, packageName, eventParams) {

    companion object {
        /**
         * No flags argument is passed, so GA4Screen's own default applies.
         */
        val SMS_VERIFICATION_INPUT_CODE = SmsVerificationInputCodeScreenEvent(
            name = "sms_verification_input_code",
            title = "ログイン_SMS認証番号入力画面",
            packageName = "ログイン",
        )
    }

}
