/*
 * Asks the repository for a request id for phoneNumber over "sms". On success it opens
 * SmsVerificationCodeActivity with that id and the forwarded request type. On failure it shows the
 * error text in a dialog. The loading indicator is hidden in both cases.
 */
package app.verification

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.auth2.VerificationRequestType
import app.common2.ErrorMessages
import logging.Logger
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity
import jp.co.ixralia.fril.ui.verification.SmsVerificationCodeActivity

suspend fun sendSmsRequest(activity: SmsVerificationActivity, phoneNumber: String) {
    val result = activity.smsVerificationRepository.fetchRequestId(phoneNumber, "sms")
    result.onSuccess { request ->
        Logger.d("Verification request successfully sent: %s", request.requestId)
        // The activity's intent must carry request_type, or this cast throws.
        val requestType = activity.intent.getSerializableExtra("request_type") as VerificationRequestType
        val intent = Intent(activity, SmsVerificationCodeActivity::class.java).apply {
            putExtra("request_id", request.requestId)
            putExtra("request_type", requestType)
        }
        // The code screen's result comes back through activityLauncher's callback, not through
        // this function.
        activity.activityLauncher.launch(intent)
        activity.showLoading(false)
    }
    result.onFailure { error ->
        activity.showLoading(false)
        // OK only dismisses the dialog, and the activity stays open.
        AlertDialog.Builder(activity)
            .setMessage(ErrorMessages.getErrorText(activity, error))
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
