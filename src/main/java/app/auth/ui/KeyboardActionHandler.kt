/*
 * Keyboard action that runs the default Done behavior, then reports VerifyPhoneNumber to the
 * supplied handler.
 */
package app.auth.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

internal class KeyboardActionHandler(
    private val onDone: (PhoneNumberEvent) -> Unit,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        scope.defaultKeyboardAction(ImeAction.Done)
        onDone(PhoneNumberEvent.VerifyPhoneNumber)
    }
}
