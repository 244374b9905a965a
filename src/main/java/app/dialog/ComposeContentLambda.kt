package app.dialog

import androidx.compose.runtime.Composable
import app.ui.showContent

@Composable
internal fun ComposeContent(state: ComposeHostFragment) {
    showContent(
        onClose = { state.onClose() },
        onError = { error -> state.onError(error) },
    )
}
