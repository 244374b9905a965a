package app.brand

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

/**
 * Keyboard action handler that always runs the default action of the Done key.
 */
class KeyboardActionsHandler : Function1<KeyboardActionScope, Unit> {
	public override fun invoke(scope: KeyboardActionScope) {
		scope.defaultKeyboardAction(ImeAction.Done)
	}
}
