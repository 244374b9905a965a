/*
 * Shows a menu item label as body1 text. It accepts a RowScope so it fits a row content slot, but
 * it ignores that scope.
 */
package app.settings.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.search.NotificationFrequency

// Label of a dropdown menu item, resolved through NotificationFrequency.
class DropdownMenuItemLabel(
    val labelResId: Int
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        // The stored Int is not shown directly. getNameRes maps it to the resource id that
        // stringResource loads on each composition.
        Text(
            stringResource(
                NotificationFrequency.getNameRes(labelResId)
            ),
            style = MaterialTheme.typography.body1
        )
    }
}
