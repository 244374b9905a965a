/*
 * Exposes the ok label used by the message dialog's dismiss button.
 */
package app.barcode.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object OkLabelHolder {
    val label: @Composable RowScope.() -> Unit = TextButtonLabel.instance
}
