/*
 * Click event labelled click_user_registration_step3_voice_re_enter with name click; the companion
 * holds one reusable instance.
 */
package analytics

class RegistrationStep3VoiceReEnterClick:AnalyticsEvent(label="click_user_registration_step3_voice_re_enter"
                                                        , name="click")
{
    companion object {
        val event = RegistrationStep3VoiceReEnterClick()
    }
}
