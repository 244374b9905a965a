/*
 * Click event labelled click_user_registration_step3_faq_receive_no_voice with name click, exposed
 * as one prebuilt companion instance.
 */
package analytics

class RegistrationStep3FaqReceiveNoVoiceClick:AnalyticsEvent(label="click_user_registration_step3_faq_receive_no_voice"
                                                             , name="click")
{
    companion object {
        val event = RegistrationStep3FaqReceiveNoVoiceClick()
    }
}
