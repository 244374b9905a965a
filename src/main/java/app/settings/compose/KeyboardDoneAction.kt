/*
 * Handles the keyboard action by running the default IME behaviour for ImeAction.Next, such as
 * moving focus onward.
 */
package app.settings.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

class KeyboardDoneAction : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        scope.defaultKeyboardAction(ImeAction.Next)
    }
}
