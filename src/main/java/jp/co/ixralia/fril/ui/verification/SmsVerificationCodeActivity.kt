package jp.co.ixralia.fril.ui.verification

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.verification.VoiceVerificationResultCallback

/**
 * The code entry screen that SmsVerificationActivity opens with the SMS request's "request_id" and
 * "request_type"; it ends with RESULT_OK once the code is verified, or passes on the voice
 * verification's result.
 */
class SmsVerificationCodeActivity : AppCompatActivity() {
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VoiceVerificationResultCallback(this))
}
