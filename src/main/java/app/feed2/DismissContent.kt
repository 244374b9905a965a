package app.feed2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import s1.O1_2

class DismissContent(
    private val onDismiss: () -> Unit,
    private val navigator: O1_2,
) {
    @Composable
    operator fun invoke() {

        // The dismiss action is rebuilt only when the navigator or onDismiss changes, so the
        // button keeps a stable click handler.
        val action = remember(navigator, onDismiss) {
            ListenerDismissAction(
                navigator = navigator,
                action = onDismiss
            )
        }

        IconButton(
            onClick = action,
            content = { CloseIcon() }
        )

    }

}
