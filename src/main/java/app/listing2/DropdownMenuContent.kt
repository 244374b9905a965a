/*
 * Builds a two-entry dropdown menu with a divider between the entries, where each entry first
 * dismisses the menu and then runs its own click callback.
 */
package app.listing2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun ColumnScope.DropdownMenuContent(
    onDismissRequest: () -> Unit,
    onFirstItemClick: () -> Unit,
    onSecondItemClick: () -> Unit,
) {
    // Keyed on both callbacks, so the same click lambda survives recompositions until either
    // callback changes; dismiss always runs before the item action.
    val onFirstClick = remember(onDismissRequest, onFirstItemClick) {
        {
            onDismissRequest()
            onFirstItemClick()
        }
    }
    DropdownMenuItem(onClick = onFirstClick, content = MenuItemContents.FirstItem)
    Divider()
    val onSecondClick = remember(onDismissRequest, onSecondItemClick) {
        {
            onDismissRequest()
            onSecondItemClick()
        }
    }
    DropdownMenuItem(onClick = onSecondClick, content = MenuItemContents.SecondItem)
}
