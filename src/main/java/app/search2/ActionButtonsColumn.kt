/*
 * Lays out two menu-style rows in a vertical column. The first row calls the cancel callback and
 * the second calls the OK callback.
 */
package app.search2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ActionButtonsColumn(onCancelClick: () -> Unit, onOkClick: () -> Unit) {
    // This puts 8dp above and below the column as a whole, not between the two rows.
    val padding = Modifier.padding(vertical = 8.dp)
    Column(padding) {
        DropdownMenuItem(onClick = onCancelClick, content = DropdownMenuItemStyles.firstItemContent)
        DropdownMenuItem(onClick = onOkClick, content = DropdownMenuItemStyles.secondItemContent)
    }
}
