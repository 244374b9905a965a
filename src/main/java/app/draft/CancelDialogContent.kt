/*
 * Renders a text button that calls the supplied onDismiss callback when clicked, with the shared
 * confirm label from DraftDialogComposables as its content.
 */
package app.draft

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

internal class CancelDialogContent(private val onDismiss: () -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = DraftDialogComposables.confirmLambda)
    }
}
