/*
 * Like KeyboardDoneAction2, this always delegates to defaultKeyboardAction with ImeAction.Next,
 * whatever action fired.
 */
package app.settings.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

class KeyboardDoneAction22 : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardActionScope.defaultKeyboardAction(ImeAction.Next)
    }
}
