/*
 * Draws the dialog buttons by passing both callbacks and the modifier on to showDialogButtons.
 */
package app.draft

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DraftsContentWithModifier(
    modifier: Modifier,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    showDialogButtons(onConfirm, onCancel, modifier)
}
