/*
 * Click event labelled click_voice_verification_return_to_input with name click; callers reuse the
 * companion's single prebuilt event.
 */
package analytics

class VoiceVerificationReturnToInputClick:AnalyticsEvent(label="click_voice_verification_return_to_input"
                                                         , name="click")
{
    companion object {
        val event = VoiceVerificationReturnToInputClick()
    }
}
