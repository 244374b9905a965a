/*
 * Handles profile edit screen events on the activity: a message is resolved and shown as a short
 * toast, while finishing hides the keyboard, sets the result code and closes.
 */
package jp.co.ixralia.fril.ui.settings

import android.widget.Toast
import app.messaging.resolve
import app.util.KeyboardUtil

internal fun EditRequiredProfileActivity.onEvent(event: EditRequiredProfileScreenEvent) {
    when (event) {
        is EditRequiredProfileScreenEvent.ShowMessage ->
            Toast.makeText(this, event.message.resolve(this), Toast.LENGTH_SHORT).show()

        is EditRequiredProfileScreenEvent.FinishWithResult -> {
            KeyboardUtil.hideKeyboard(this, currentFocus)
            setResult(event.resultCode)
            finish()
        }
    }
}
