/*
 * Screen event named user_registration_sms_verification_input_code with fixed title and content
 * group, shared as one companion instance.
 */
package analytics

class UserRegistrationSmsVerificationInputCodeScreen:GA4Screen(name="user_registration_sms_verification_input_code", title="会員登録_SMS認証_認証番号入力画面", contentGroup="会員登録") {
    companion object {
        val event = UserRegistrationSmsVerificationInputCodeScreen()
    }
}
