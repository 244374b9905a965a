/*
 * Builds the two entries of an item's dropdown menu as content for a DropdownMenu: a delete entry
 * and a notification toggle. Each entry first calls onEditClick, which ConditionToggle uses to
 * close the menu, and then runs its own action.
 */
package app.itemlist.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable

/** Entries of an item's dropdown menu. */
class DropdownMenuContent(
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onNotificationChange: (Boolean) -> Unit,
    val notificationEnabled: Boolean,
) {

    /**
     * The entries read the constructor values, and ConditionToggle creates a new instance on each
     * composition, so notificationEnabled stays current.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        DropdownMenuItem(
            onClick = {
                onEditClick()
                onDeleteClick()
            },
        ) {
            // The delete entry shows only an icon, with no text or content description.
            Icon(imageVector = Icons.Outlined.Delete, contentDescription = null)
        }
        // Toggles the notification setting of the item
        DropdownMenuItem(
            onClick = {
                onEditClick()
                onNotificationChange(!notificationEnabled)
            },
            content = MenuItemIconContent(notificationEnabled).content,
        )
    }
}
