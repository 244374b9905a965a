/*
 * Decides what SmsVerificationActivity does with a returned result. RESULT_OK passes success up
 * and finishes it. RESULT_FIRST_USER finishes it without setting a result. Any other code, such as
 * RESULT_CANCELED, leaves it open.
 */
package app.verification

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.Logger
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity

class SmsResultHandler(private val smsVerificationActivity: SmsVerificationActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        if (resultCode == Activity.RESULT_OK) {
            Logger.log("SMS verification done successfully.")
            smsVerificationActivity.setResult(Activity.RESULT_OK)
            smsVerificationActivity.finish()
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            Logger.log("Voice verification skipped.")
            smsVerificationActivity.finish()
        }
    }
}
