/*
 * Shows a message-only dialog on FrilAlertDialog with no title and a single ok button.
 */
package app.barcode.camera

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.FrilAlertDialog

@Composable
fun MessageDialog(
    message: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button also calls onDismissRequest, so pressing it and dismissing outside take the same
    // path.
    FrilAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            DismissButtonContent(onDismissRequest)
        },
        modifier = modifier,
        title = null,
        text = { padding ->
            Text(
                text = message,
                modifier = Modifier.padding(padding)
            )
        },
    )
}
