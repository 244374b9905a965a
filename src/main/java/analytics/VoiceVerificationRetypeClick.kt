/*
 * Click event labelled click_voice_verification_retype with name click, shared as one prebuilt
 * companion instance.
 */
package analytics

class VoiceVerificationRetypeClick:AnalyticsEvent(label="click_voice_verification_retype"
                                                  , name="click")
{
    companion object {
        val event = VoiceVerificationRetypeClick()
    }
}
