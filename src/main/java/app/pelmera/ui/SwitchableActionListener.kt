package app.pelmera.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

// kind 0 ignores an editor action; any other kind runs the default "next" keyboard action
class SwitchableActionListener(
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * The kind fixed at construction decides how p1 is cast, so a wrong pairing throws
     * ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val action = p1 as ImageEditAction
            }
            else -> {
                (p1 as KeyboardActionScope).defaultKeyboardAction(ImeAction.Next)
            }
        }
    }
}
