/*
 * Handles an activity result in one of two ways, chosen by resultType. Type 0 reads an OTP code
 * from the returned intent and fills the SMS verification view. Any other type finishes the
 * registration activity with RESULT_OK. In both branches, result codes other than RESULT_OK do
 * nothing.
 */
package app.verification

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.auth.UserRegistrationActivity
import jp.co.ixralia.fril.ui.verification.SmsVerificationCodeActivity

class SmsVerificationResultCallback(
    private val target: ActivityRef,
    private val resultType: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // target is cast to the activity class for the chosen branch, so the reference must match
        // resultType or the cast throws ClassCastException.
        when (resultType) {
            0 -> {
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        // A successful result with null data is ignored, so the verification view
                        // keeps its current code.
                        result.data?.let {
                            val activity = target as SmsVerificationCodeActivity
                            val code = activity.snsVerificationRepository.extractOtpCode(it)
                            activity.binding.verificationView.setCode(code)
                        }
                    }
                }
            }
            else -> {
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        val activity = target as UserRegistrationActivity
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
        }
    }
}
