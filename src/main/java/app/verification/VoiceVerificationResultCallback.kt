package app.verification

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.verification.SmsVerificationCodeActivity
import logging.Logger

/**
 * Forwards the voice verification outcome to the SMS verification screen and closes it.
 */
class VoiceVerificationResultCallback(
    private val activity: SmsVerificationCodeActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                Logger.log("Voice verification done successfully.")
                // Voice verification completed successfully, notify the calling activity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            // RESULT_FIRST_USER means skipped and is passed through unchanged to the caller; any other
            // code is ignored and the activity stays open.
            Activity.RESULT_FIRST_USER -> {
                Logger.log("Voice verification skipped.")
                // Voice verification was skipped, return with custom result code
                activity.setResult(Activity.RESULT_FIRST_USER)
                activity.finish()
            }
        }
    }
}
