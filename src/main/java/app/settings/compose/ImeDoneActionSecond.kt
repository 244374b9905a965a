package app.settings.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

/**
 * Keyboard action that runs the default behaviour of the Next IME action.
 */
class ImeDoneActionSecond : (KeyboardActionScope) -> Unit {
    /**
     * Same body as ImeDoneAction2, which also runs the default Next action.
     */
    override fun invoke(p1: KeyboardActionScope) {
        p1.defaultKeyboardAction(ImeAction.Next)
    }
}
