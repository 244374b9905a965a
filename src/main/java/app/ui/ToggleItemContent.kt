/*
 * Wraps a Material Switch for use in a row. Because onCheckedChange is null, only a new checked
 * argument changes its state.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable

/**
 * Read-only switch shown in a list item.
 */
@Composable
private fun RowScope.ToggleItemContent(
    checked: Boolean,
    enabled: Boolean,
) {
    Switch(
        checked = checked,
        onCheckedChange = null,
        enabled = enabled,
    )
}
