/*
 * Text button that runs onCancel on press, labelled with DialogLabelHolder's cancel label.
 */
package app.barcode.camera

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun CancelButtonContent(onCancel: () -> Unit) {
    TextButton(
        onClick = onCancel,
        content = DialogLabelHolder.cancelLabel,
    )
}
