package app.feed2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController

class DismissContent(
    private val onDismiss: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
) {
    @Composable
    operator fun invoke() {

        // The dismiss action is rebuilt only when the keyboard or onDismiss changes, so the
        // button keeps a stable click handler.
        val action = remember(keyboardController, onDismiss) {
            ListenerDismissAction(onDismiss, keyboardController)
        }

        IconButton(
            onClick = { action.invoke() },
            content = IndicatorSlots.indicatorLabel
        )

    }

}
