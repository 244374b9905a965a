/*
 * When triggered, this keyboard action runs the default behaviour of the Next IME action.
 */
package app.settings.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

class ImeDoneAction2 : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        p1.defaultKeyboardAction(ImeAction.Next)
    }
}
