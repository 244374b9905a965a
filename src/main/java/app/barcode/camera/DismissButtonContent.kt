/*
 * Text button that runs onDismiss on press, labelled with the ok label from OkLabelHolder.
 */
package app.barcode.camera

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun DismissButtonContent(onDismiss: () -> Unit) {
    TextButton(
        onClick = onDismiss,
        content = OkLabelHolder.label,
    )
}
