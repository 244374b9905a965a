/*
 * Passes its constructor arguments straight to AnalyticsEvent. It offers one preset,
 * "user_registration_voice_send_failed", with label "click", no parameters, dimensions or screen
 * data, and autoSetPreviousScreen 60.
 */
package analytics

import android.os.Bundle

class VoiceSendFailedEvent(
    name: String,
    label: String,
    params: List<EventParameter>?,
    dimensions: Bundle?,
    screenTitle: String?,
    screenId: String?,
    autoSetPreviousScreen: Int
) : AnalyticsEvent(name, label, params, dimensions, screenTitle, screenId, autoSetPreviousScreen) {
    companion object {
        /**
         * Built once with the companion and reused on every log.
         */
        val VOICE_SEND_FAILED = VoiceSendFailedEvent(
            name = "user_registration_voice_send_failed",
            label = "click",
            params = null,
            dimensions = null,
            screenTitle = null,
            screenId = null,
            autoSetPreviousScreen = 60
        )
    }
}
