/*
 * Plain text composable, used for the confirm dialog's title.
 */
package app.barcode.camera

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun TextContent(text: String) {
    Text(
        text = text
    )
}
