/*
 * Handles the result of an SNS verification screen by pulling the OTP code out of the returned
 * intent and filling it into the code input.
 */
package app.verification

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.verification.OtpVerificationActivity

class SnsVerificationResultCallback(private val activity: OtpVerificationActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = activity.run {
        // Results other than RESULT_OK, and results with no data intent, leave the input
        // untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val code = snsVerificationRepository.extractOtpCode(it)
                binding.codeInput.setCode(code)
            }
        }
    }
}
