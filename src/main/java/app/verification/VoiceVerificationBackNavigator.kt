package app.verification

import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationCodeActivity
import analytics.AnalyticsEvent.ClickEvent
import tracking.Ga4Event

/**
 * Logs the retype click to both trackers, then goes back so the user can enter the code again.
 */
class VoiceVerificationBackNavigator(private val activity: VoiceMessageVerificationCodeActivity) :
    Runnable {
    override fun run() {
        activity.apply {
            ga4Tracker.track(Ga4Event.VoiceVerificationRetype)
            googleAnalyticsTracker.track(ClickEvent.ClickVoiceVerificationRetype)
            // Runs last, so both events are tracked before the screen may close.
            onBackPressed()
        }
    }
}
