package app.verification

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import auth.VerificationRequestType
import dialog.AlertDialogFragment
import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.auth.AuthFormState
import jp.co.ixralia.fril.ui.verification.VerificationController.VerificationViewEvent
import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationActivity
import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationCodeActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

// Kind 0 handles voice verification view events; any other kind forwards a flag to an auth form.
class VoiceVerificationViewEventHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    /**
     * The kind set at construction decides how value is cast; a mismatched kind and value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as VerificationViewEvent
                val activity = this.target as VoiceMessageVerificationActivity
                when (event) {
                    is VerificationViewEvent.Loading ->
                        activity.binding.viewFlipper.setDisplayedChild(if (event.isLoading) 1 else 0)
                    is VerificationViewEvent.ShowError -> ErrorMessages.showError(
                        activity,
                        event.message
                    )
                    VerificationViewEvent.HideKeyboard -> {
                        // Without a focused view there is no window token, and hiding the keyboard
                        // is skipped.
                        val windowToken = activity.currentFocus?.windowToken
                        if (windowToken != null) {
                            val inputMethodManager =
                                activity.getSystemService("input_method") as InputMethodManager
                            // A flags value of 0 hides the keyboard whatever way it was shown.
                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                    VerificationViewEvent.SkipConfirm -> {
                        val requestType =
                            activity.intent.getSerializableExtra("request_type") as VerificationRequestType
                        val builder = AlertDialogFragment.Builder(activity)
                        val itemPost = VerificationRequestType.ITEM_POST
                        // Title and message change with whether verification was requested for
                        // posting an item; every other request type shares one wording.
                        builder.title = activity.getString(if (requestType == itemPost) 2131953454 else 2131953463)
                        builder.setMessage(if (requestType == itemPost) 2131953453 else 2131953462)
                        builder.positiveButtonText = activity.getString(2131953452)
                        // The tag lets the fragment manager identify this dialog after recreation.
                        builder.show(activity.supportFragmentManager, "dialog_skip_verification")
                    }
                    is VerificationViewEvent.OpenUrl -> activity.startActivity(
                        WebViewActivity.IntentFactory.createIntent(
                            activity,
                            event.url,
                            event.titleRes?.let { activity.getString(it) }
                        )
                    )
                    is VerificationViewEvent.OpenCodeScreen -> {
                        val intent = Intent(activity, VoiceMessageVerificationCodeActivity::class.java)
                        intent.putExtra("request_id", event.requestId)
                        activity.launcher.launch(intent)
                        // Resets the flipper to the content view so the loading view is not left
                        // showing when the user comes back.
                        activity.binding.viewFlipper.setDisplayedChild(0)
                    }
                }.also { }
            }
            else -> (this.target as AuthFormState).form.checked.value = value as Boolean
        }

    }
}
