/*
 * Subclasses GA4Screen and keeps a single preset for the voice_verification screen, with
 * eventParams defaulting to null.
 */
package analytics

class VoiceVerificationScreenEvent(
    name: String,
    title: String,
    packageName: String,
    eventParams: List<EventParameter>? = null
) : GA4Screen(name, title, packageName, eventParams) {

    companion object {
        /**
         * Neither eventParams nor flags are given, so both take their defaults.
         */
        val VOICE_VERIFICATION = VoiceVerificationScreenEvent(
            name = "voice_verification",
            title = "ログイン_音声認証画面",
            packageName = "ログイン",
        )
    }

}
