/*
 * Click event labelled click_voice_verification with name click, exposed as one companion
 * instance.
 */
package analytics

class VoiceVerificationClick:AnalyticsEvent(label="click_voice_verification", name="click") {
    companion object {
        val event = VoiceVerificationClick()
    }
}
