/*
 * Two callbacks are chosen by kind. Kind 0 shows an error message in a long Snackbar on the OTP
 * activity and resets the code input. Any other kind passes a Boolean to a two-argument function
 * as the LastName field.
 */
package app.verification

import com.google.android.material.snackbar.Snackbar
import form.FormField
import jp.co.ixralia.fril.ui.verification.OtpVerificationActivity

// Each kind is a separate callback sharing this class.
class OtpErrorEventHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as String
                val activity = target as OtpVerificationActivity
                Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG).show()
                // Every box is cleared before focus moves to the first one, so the user re-enters
                // the code from the start; this assumes at least one box exists.
                val editTexts = activity.binding.codeInput.editTexts
                for (text in editTexts) {
                    text.text.clear()
                }
                editTexts[0].requestFocus()
            }
            else -> (target as (Any?, Any?) -> Any?).invoke(FormField.LastName, value as Boolean)
        }
    }
}
