/*
 * Groups the confirm and cancel labels so both dialog buttons take them from one place.
 */
package app.barcode.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object DialogLabelHolder {
    val confirmLabel: @Composable RowScope.() -> Unit = ConfirmLabel.instance
    val cancelLabel: @Composable RowScope.() -> Unit = CancelLabel.instance
}
