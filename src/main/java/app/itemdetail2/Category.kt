/*
 * Category row model: a folder icon, a title resource and a breadcrumb trail, visible only when at
 * least one breadcrumb has a name.
 */
package app.itemdetail2

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.folderOutline
import app.ui.DefaultHolder
import jp.co.ixralia.fril.R

@Immutable
data class Category(
    override val icon: ImageVector = DefaultHolder.folderOutline,
    @StringRes override val titleResId: Int = R.string.category,
    val breadcrumbs: List<Breadcrumb> = emptyList(),
) : ListItem {
    /**
     * Recomputed on each read; for [(1,""),(2,"Shoes")] it keeps only the second entry, so
     * isVisible is true.
     */
    val visibleBreadcrumbs: List<Breadcrumb>
        get() = breadcrumbs.filter { it.name.isNotEmpty() }

    override val isVisible: Boolean
        get() = visibleBreadcrumbs.isNotEmpty()
}
