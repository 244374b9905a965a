/*
 * Screen event named user_registration_voice_verification with fixed title and content group, held
 * as one prebuilt instance.
 */
package analytics

class UserRegistrationVoiceVerificationScreen:GA4Screen(name="user_registration_voice_verification", title="会員登録_音声認証_認証画面", contentGroup="会員登録") {
    companion object {
        val event = UserRegistrationVoiceVerificationScreen()
    }
}
