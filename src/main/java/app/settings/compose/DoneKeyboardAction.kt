/*
 * Keyboard-action callback that runs the field's default handling for the Next IME action.
 */
package app.settings.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

public class DoneKeyboardAction : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        scope.defaultKeyboardAction(ImeAction.Next)
    }
}
