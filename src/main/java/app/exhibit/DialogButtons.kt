/*
 * Chooses which buttons the alert shows, based on isEnabled and the message type.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class DialogButtons(
    private val isEnabled: Boolean,
    private val onRetry: () -> Unit,
    private val onPrimary: () -> Unit,
    private val state: AuthenticityMessageUiState,
    private val onSecondary: () -> Unit
) {

    @Composable
    fun content() {
        // When disabled, only an icon button wired to onRetry is shown, and the early return skips
        // the text buttons.
        if(!isEnabled) {
            AlertComposables.AlertButton(
                onClick = onRetry,
                content = { AlertComposables.ExpandIcon() }
            )
            return
        }
        // When enabled, a button labelled with R.string.retry calls onPrimary, and
        // POST_AUTHENTICITY messages add an agree button that calls onSecondary.
        AlertComposables.AlertTextButton(
            text = stringResource(R.string.retry),
            onClick  = onPrimary
        )
        if (state.type == AuthenticityMessageType.POST_AUTHENTICITY) {
            AlertComposables.AlertTextButton(
                text = stringResource(R.string.agree),
                onClick = onSecondary
            )
        }
    }

}
