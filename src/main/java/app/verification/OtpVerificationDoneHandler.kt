/*
 * Acts as a plain function on VerificationSucceededEvent: it hides the keyboard, reports RESULT_OK
 * and closes the OTP activity.
 */
package app.verification

import android.app.Activity
import app.util.KeyboardUtil
import jp.co.ixralia.fril.ui.verification.OtpVerificationActivity
import jp.co.ixralia.fril.ui.verification.OtpVerificationViewModel

class OtpVerificationDoneHandler(
    private val activity: OtpVerificationActivity
) : (OtpVerificationViewModel.VerificationSucceededEvent) -> Unit {
    override fun invoke(event: OtpVerificationViewModel.VerificationSucceededEvent) {
        KeyboardUtil.hideKeyboard(activity, activity.currentFocus)
        // The result has to be set before finish() for the caller to receive RESULT_OK, so the
        // order of these two calls matters.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
