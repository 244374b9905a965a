/*
 * Row contract of icon, string-resource title and visibility; unlike ListItem, the title getter
 * carries @StringRes.
 */
package app.itemdetail2

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector

@Stable
interface ListEntry {
    val icon: ImageVector
    @get:StringRes val titleResId: Int
    val isVisible: Boolean
}
