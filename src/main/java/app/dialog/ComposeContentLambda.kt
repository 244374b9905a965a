package app.dialog

import androidx.compose.runtime.Composable
import ui.showContent

@Composable
internal fun ComposeContent(fragment: ComposeHostFragment) {
    // Going on records the warning as read; closing the dialog otherwise sends no result.
    showContent(
        onNextClick = { AgreementResultHandler(fragment).invoke(true) },
        onTextChange = {},
    )
}
