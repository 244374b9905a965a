/*
 * Keyboard-action callback with the same effect as DoneKeyboardAction: it runs the default
 * handling for the Next IME action.
 */
package app.settings.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

public class ImeDoneAction : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        p1.defaultKeyboardAction(ImeAction.Next)
    }
}
