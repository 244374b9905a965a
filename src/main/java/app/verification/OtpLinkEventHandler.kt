/*
 * Two callbacks are chosen by kind. Kind 0 opens an OpenUrlEvent's URL and title in
 * WebViewActivity, started from the OTP activity. Any other kind passes a Boolean to a
 * two-argument function as Address2. FormField here is an alias of app.settings.compose.InputType,
 * not the form.FormField used by the sibling handlers.
 */
package app.verification

import app.settings.compose.InputType as FormField
import jp.co.ixralia.fril.ui.verification.OtpVerificationActivity
import jp.co.ixralia.fril.ui.verification.OtpVerificationViewModel
import jp.co.ixralia.fril.ui.webview.WebViewActivity

// Each kind is a separate callback sharing this class.
class OtpLinkEventHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val event = value as OtpVerificationViewModel.OpenUrlEvent
                val activity = target as OtpVerificationActivity
                activity.startActivity(
                    WebViewActivity.IntentFactory.createIntent(activity, event.url, event.title)
                )
                return Unit
            }
            else -> {
                (target as (Any?, Any?) -> Any?).invoke(FormField.Address2, value as Boolean)
                return Unit
            }
        }
    }
}
