/*
 * Row contract implemented by Category and StatusContent: icon, title resource id and a visibility
 * flag.
 */
package app.itemdetail2

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector

@Stable
interface ListItem {
    val icon: ImageVector
    val titleResId: Int
    val isVisible: Boolean
}
