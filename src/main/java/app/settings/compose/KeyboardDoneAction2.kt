/*
 * On any keyboard action, this runs the scope's default ImeAction.Next behavior, which moves focus
 * forward.
 */
package app.settings.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

class KeyboardDoneAction2 : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardActionScope.defaultKeyboardAction(ImeAction.Next)
    }
}
