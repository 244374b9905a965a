/*
 * Applies the same decision to a LaunchResult. RESULT_OK sets RESULT_OK on the activity and ends
 * it through its finalizer. RESULT_FIRST_USER ends it without setting a result. Other codes leave
 * it open.
 */
package app.verification

import android.app.Activity
import app.activityresult.LaunchResult
import app.activityresult.LaunchResultCallback
import logging.Logger
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity

class VoiceResultHandler(private val activity: SmsVerificationActivity) :
    LaunchResultCallback<LaunchResult> {
    override fun onResult(result: LaunchResult) {
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            Logger.log("Voice verification done successfully.")
            // The result is set first so that it is already in place when the finalizer ends the
            // activity.
            activity.setResult(Activity.RESULT_OK)
            activity.finalizer.finish()
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            Logger.log("Voice verification skipped.")
            activity.finalizer.finish()
        }
    }
}
