/*
 * Closes the voice verification screen with RESULT_OK once the screen it launched reports success.
 */
package app.verification

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationActivity
import logging.Logger

class VoiceVerificationResultCallback2(
    private val activity: VoiceMessageVerificationActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code leaves this activity open, so the user can try again.
        if (result.resultCode == Activity.RESULT_OK) {
            Logger.log("Voice verification done successfully.")
            activity.apply {
                // The result is set before finish() so that the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
