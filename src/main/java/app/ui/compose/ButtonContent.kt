/*
 * Shows an error message at reduced emphasis, then a full-width bordered retry card that reports
 * RetryButtonClick through the shared click callback.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ActionCardBordered

class ButtonContent(
    private val clickActions: (ListAction) -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 0.54f alpha covers only ErrorMessageComposable; the retry card sits outside the
            // provider and keeps the inherited alpha.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                ErrorMessageComposable()
            } // Content with medium emphasis

            // A click only dispatches ListAction.RetryButtonClick. Whatever handles that action
            // decides what the retry does.
            ActionCardBordered(
                onClick = { clickActions(ListAction.RetryButtonClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                content = RetryButtonComposable
            )
        }
    }
}
