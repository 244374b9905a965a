/*
 * Dispatches one of three callbacks chosen by kind, casting value and target to the types that
 * kind expects. Kind 0 shows or dismisses the OTP activity's progress dialog according to the
 * event's isShown flag. Kind 1 turns an OptionType into its label text. Any other kind passes a
 * string to a two-argument function as the Address2 field.
 */
package app.verification

import form.FormField
import jp.co.ixralia.fril.ui.verification.OtpVerificationActivity
import jp.co.ixralia.fril.ui.verification.OtpVerificationViewModel
import labels.OptionLabelResolver
import options.OptionLabel
import options.OptionType
import app.progress.ProgressDialogFragment

// Each kind is a separate callback sharing this class.
class OtpDialogEventHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val event = value as OtpVerificationViewModel.ChangeProgressDialogShownEvent
                val activity = target as OtpVerificationActivity
                if (event.isShown) {
                    ProgressDialogFragment.show(activity.supportFragmentManager, activity.getString(2131952702))
                } else {
                    ProgressDialogFragment.dismiss(activity.supportFragmentManager)
                }
                return Unit
            }
            1 -> {
                val type = value as OptionType
                val context = (target as OptionLabelResolver).context
                // The first entry whose type matches supplies the label. With no match the result
                // is an empty string.
                for (entry in OptionLabel.Entry.entries) {
                    if (entry.type == type) {
                        return context.getString(entry.labelRes)
                    }
                }
                return ""
            }
            else -> {
                val text = value as String
                (target as (Any?, Any?) -> Any?).invoke(FormField.Address2, text)
                return Unit
            }
        }
    }
}
