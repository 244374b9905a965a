package app.dialog

import androidx.compose.runtime.Composable
import ui.showContent

@Composable
internal fun ComposeContent(state: ComposeHostFragment) {
    // Going on records the warning as read; closing the dialog otherwise sends no result.
    showContent(
        onNextClick = { AgreementResultHandler(state).invoke(true) },
        onTextChange = {},
    )
}
