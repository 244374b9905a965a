/*
 * Screen event named user_registration_sms_verification with fixed title and content group,
 * exposed as one companion instance.
 */
package analytics

class UserRegistrationSmsVerificationScreen:GA4Screen(name="user_registration_sms_verification", title="会員登録_SMS認証_認証画面", contentGroup="会員登録") {
    companion object {
        val event = UserRegistrationSmsVerificationScreen()
    }
}
