/*
 * Renders a text button that calls onDismiss when clicked, with the shared no label from
 * DraftDialogComposables as its content.
 */
package app.draft

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

internal class DraftDismissContent(private val onDismiss: () -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = DraftDialogComposables.dismissLambda)
    }
}
