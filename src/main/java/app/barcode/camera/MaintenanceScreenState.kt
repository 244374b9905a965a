/*
 * Shows the given message in the current text style, cut to three lines with an ellipsis when it
 * runs longer.
 */
package app.barcode.camera

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text

@Composable
internal fun MaintenanceScreenState(text: String) {
    Text(
        text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = LocalTextStyle.current
    )
}
