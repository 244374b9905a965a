/*
 * Shows a confirm dialog on FrilAlertDialog with a confirm button calling onConfirm and a cancel
 * button calling onCancel, while onDismissRequest handles dismissals outside both buttons.
 */
package app.barcode.camera

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.FrilAlertDialog

@Composable
internal fun ConfirmDialog(
    title: String?,
    message: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Corner radius 0 makes the dialog square, and the message text applies the padding value its
    // slot receives.
    FrilAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            ConfirmButtonContent(onConfirm)
        },
        modifier = modifier,
        dismissButton = {
            CancelButtonContent(onCancel)
        },
        title = title?.let { t ->
            {
                // Built only when title is non-null; a null title passes null for the slot.
                TextContent(t)
            }
        },
        text = { padding ->
            Text(
                text = message,
                modifier = Modifier.padding(padding)
            )
        },
        shape = RoundedCornerShape(0)
    )
}
