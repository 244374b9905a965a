/*
 * Records the voice verification retype click in both analytics trackers and then navigates back.
 * Both events are tracked before onBackPressed runs.
 */
package app.verification

import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationCodeActivity
import analytics.ClickEvent
import analytics.VoiceVerificationRetypeClick

class VoiceVerificationBackNavigator(private val activity: VoiceMessageVerificationCodeActivity) :
    Runnable {
    override fun run() {
        activity.apply {
            ga4Tracker.trackEvent(VoiceVerificationRetypeClick.event)
            googleAnalyticsTracker.track(ClickEvent.ClickVoiceVerificationRetype)
            onBackPressed()
        }
    }
}
