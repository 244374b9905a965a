/*
 * Subclasses GA4Screen and holds one preset screen for the voice_verification_input_code event,
 * with eventParams defaulting to null.
 */
package analytics

class VoiceVerificationInputCodeScreenEvent(
    name: String,
    title: String,
    packageName: String,
    eventParams: List<EventParameter>? = null
) : GA4Screen(name, title, packageName, eventParams) {

    companion object {
        /**
         * No flags argument is passed, so GA4Screen's default applies, and eventParams stays null.
         */
        val VOICE_VERIFICATION_INPUT_CODE = VoiceVerificationInputCodeScreenEvent(
            name = "voice_verification_input_code",
            title = "ログイン_音声認証番号入力画面",
            packageName = "ログイン",
        )
    }

}
