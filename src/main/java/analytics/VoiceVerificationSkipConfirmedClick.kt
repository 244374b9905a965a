/*
 * Click event labelled click_voice_verification_skip_confirmed with name click, exposed through
 * one prebuilt companion instance for reuse.
 */
package analytics

class VoiceVerificationSkipConfirmedClick:AnalyticsEvent(label="click_voice_verification_skip_confirmed"
                                                         , name="click")
{
    companion object {
        val event = VoiceVerificationSkipConfirmedClick()
    }
}
