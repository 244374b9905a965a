/*
 * Click event labelled click_user_registration_step3_voice_registration with name click, exposed
 * through the companion's single prebuilt event for reuse.
 */
package analytics

class RegistrationStep3VoiceRegistrationClick:AnalyticsEvent(label="click_user_registration_step3_voice_registration"
                                                             , name="click")
{
    companion object {
        val event = RegistrationStep3VoiceRegistrationClick()
    }
}
