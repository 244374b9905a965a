/*
 * Runs the retype action: it logs the retype click to both analytics trackers, then calls the
 * activity's back handling. Each run sends two events before navigating back.
 */
package app.verification

import analytics.SmsVerificationRetypeClickEvent
import analytics.ClickEvent
import jp.co.ixralia.fril.ui.verification.SmsVerificationCodeActivity

class BackPressRunnable(
    private val activity: SmsVerificationCodeActivity
) : Runnable {

    override fun run() {
        activity.ga4Tracker
            .trackEvent(SmsVerificationRetypeClickEvent.SMS_VERIFICATION_RETYPE)
        activity.googleAnalyticsTracker.onItem(ClickEvent.ClickSmsVerificationRetype)
        activity.onBackPressed()
    }
}
