/*
 * Opens the web view for OpenWebView events from the voice code screen and ignores every other
 * event.
 */
package app.verification

import jp.co.ixralia.fril.ui.verification.VerificationController.VoiceMessageVerificationEvent as VerificationViewEvent
import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationCodeActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

internal class VoiceVerificationLinkHandler(
    private val activity: VoiceMessageVerificationCodeActivity,
) : (Any?) -> Unit {
    /**
     * A null defaultTitleResId gives an empty title. Any other event type yields Unit with no
     * effect.
     */
    override fun invoke(value: Any?) =
        if (value is VerificationViewEvent.OpenWebView) {
            activity.startActivity(
                WebViewActivity.IntentFactory.createIntent(
                    activity,
                    value.url,
                    value.defaultTitleResId?.let {
                        activity.getString(it)
                    }.orEmpty()
                )
            )
        } else {
            Unit
        }
}
