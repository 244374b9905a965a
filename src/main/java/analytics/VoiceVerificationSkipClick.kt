/*
 * Click event labelled click_voice_verification_skip with name click, held as a single companion
 * instance.
 */
package analytics

class VoiceVerificationSkipClick:AnalyticsEvent(label="click_voice_verification_skip"
                                                , name="click")
{
    companion object {
        val event = VoiceVerificationSkipClick()
    }
}
