/*
 * Text button that runs onConfirm on press, labelled with DialogLabelHolder's confirm label.
 */
package app.barcode.camera

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun ConfirmButtonContent(onConfirm: () -> Unit) {
    TextButton(
        onClick = onConfirm,
        content = DialogLabelHolder.confirmLabel,
    )
}
