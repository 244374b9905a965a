package app.verification

import jp.co.ixralia.fril.ui.verification.VerificationController.VerificationViewEvent
import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationCodeActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

/**
 * Opens OpenUrl events in a web view; all other events are ignored.
 */
class VoiceVerificationLinkHandler(
    private val activity: VoiceMessageVerificationCodeActivity,
) : (VerificationViewEvent) -> Unit {
    override fun invoke(value: VerificationViewEvent) =
        if (value is VerificationViewEvent.OpenUrl) {
            activity.startActivity(
                WebViewActivity.IntentFactory.createIntent(
                    activity,
                    value.url,
                    value.titleRes?.let {
                        activity.getString(it)
                    }
                )
            )
        } else {
            // Returning Unit keeps the if-expression type consistent with the function's Unit
            // result.
            Unit
        }
}
