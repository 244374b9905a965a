/*
 * Row slot that shows a Switch held at the stored flags; because its change callback is null, the
 * user can't toggle it.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Switch

internal class DenseListItemContent(private val checked: Boolean, private val enabled: Boolean) {
    @Composable
    operator fun invoke(componentScope: RowScope) {
        Switch(this.checked, null, enabled = this.enabled)
    }
}
