/*
 * A callable composable draws one text button; each click runs onDismiss first, then onConfirm,
 * with deleteButtonLambda as content.
 */
package app.itemlist.ui

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import app.itemlist.ui.ComposableSingletons.deleteButtonLambda

internal class DialogButtonsContent(private val onDismiss: () -> Unit, private val onConfirm: () -> Unit) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = { onDismiss(); onConfirm() }, content = deleteButtonLambda)
    }
}
