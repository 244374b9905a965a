/*
 * Fills an alert dialog's action slots: the confirm slot is wired to onDismiss and the dismiss
 * slot to onCancel.
 */
package app.draft

import androidx.compose.runtime.Composable
import app.ui.AlertDialogActions

@Composable
fun DialogContent(
    onDismiss: () -> Unit,
    onCancel: () -> Unit
) {
    AlertDialogActions(
        confirmButton = { DraftDismissContent(onDismiss = onDismiss)() },
        dismissButton = { CancelDialogContent(onDismiss = onCancel)() },
    )
}
