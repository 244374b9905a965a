/*
 * Emits one dropdown menu row per visible DropdownContent, in list order, inside the caller's
 * ColumnScope. Tapping a row passes that item to onItemClick.
 */
package profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable

class DropdownMenuItems(
    private val items: List<DropdownContent>,
    private val onItemClick: (DropdownContent) -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        items.forEachIndexed { _, item ->
            // Only visible entries get a menu row
            if (item.isVisible) {
                DropdownMenuItem(
                    onClick = { onItemClick(item) }
                ) {
                    // A DropdownItemContent is built for each item and invoked with this row's
                    // scope as receiver.
                    DropdownItemContent(item)(this)
                }
            }
        }
    }

}
