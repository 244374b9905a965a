/*
 * Turns voice verification view events into screen changes on VoiceMessageVerificationActivity. It
 * toggles the progress view, shows errors, hides the keyboard and asks for confirmation before
 * skipping. It also opens help pages and launches the code entry screen through the activity's
 * launcher. Display child 1 of the switcher is the progress state and child 0 the normal content.
 */
package app.verification

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import app.auth2.VerificationRequestType
import app.dialog.ConfirmDialogFragment
import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.verification.VerificationController.VoiceMessageVerificationEvent as VerificationViewEvent
import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationActivity
import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationCodeActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

// Kind 0 handles voice verification view events.
class VoiceVerificationViewEventHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as VerificationViewEvent
                val activity = this.target as VoiceMessageVerificationActivity
                // ShowProgress picks child 1 while loading and child 0 otherwise.
                when (event) {
                    is VerificationViewEvent.ShowProgress ->
                        activity.binding.switcher.setDisplayedChild(if (event.isVisibility) 1 else 0)
                    is VerificationViewEvent.ShowErrorToast -> ErrorMessages.showError(
                        activity,
                        event.throwable
                    )
                    // Sent as the request starts, so the keyboard is out of the way of the progress.
                    VerificationViewEvent.Loading -> {
                        // With no focused view there is no keyboard to hide, so nothing is done.
                        val windowToken = activity.currentFocus?.windowToken
                        if (windowToken != null) {
                            val inputMethodManager =
                                activity.getSystemService("input_method") as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                    // The skip button: the user confirms the skip in a dialog first.
                    VerificationViewEvent.Dismiss -> {
                        val requestType =
                            activity.intent.getSerializableExtra("request_type") as VerificationRequestType
                        val builder = ConfirmDialogFragment.Builder(activity)
                        // ITEM_POST requests get their own title and message, and every other
                        // request type shares the second pair. The confirm and cancel labels are
                        // the same for all types.
                        val itemPost = VerificationRequestType.ITEM_POST
                        builder.title = activity.getString(if (requestType == itemPost) 2131953454 else 2131953463)
                        builder.message = activity.getString(if (requestType == itemPost) 2131953453 else 2131953462)
                        builder.confirmButtonText = activity.getString(2131953452)
                        builder.cancelButtonText = activity.getString(android.R.string.cancel)
                        // The tag names the dialog in the fragment manager.
                        builder.show(activity.supportFragmentManager, "dialog_skip_verification")
                    }
                    is VerificationViewEvent.OpenWebView -> activity.startActivity(
                        WebViewActivity.IntentFactory.createIntent(
                            activity,
                            event.url,
                            event.defaultTitleResId?.let { activity.getString(it) }.orEmpty()
                        )
                    )
                    is VerificationViewEvent.OpenVoiceMessageVerification -> {
                        val intent = Intent(activity, VoiceMessageVerificationCodeActivity::class.java)
                        // The request id passed in the extra lets the code screen match the call
                        // that was started.
                        intent.putExtra("request_id", event.requestId)
                        activity.launcher.launch(intent)
                        // The switcher returns to content right after launch, so the progress view
                        // is gone when the user comes back.
                        activity.binding.switcher.setDisplayedChild(0)
                    }
                }
            }
            // Only the voice screen's kind 0 is ever built; the auth form flag of the other kind
            // has no form in the app to go to.
            else -> Unit
        }

    }
}
