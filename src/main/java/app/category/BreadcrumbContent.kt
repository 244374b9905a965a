/*
 * Compose content lambda that draws a caption-style breadcrumb: the grandparent name, then the
 * parent name, each followed by a ">" separator.
 */
package app.category

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.itemdetail.CategoryWithParents

class BreadcrumbContent(private val breadcrumb: CategoryWithParents) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        Text(
            "${breadcrumb.grandParentName} > ${breadcrumb.parentName} >",
            style = MaterialTheme.typography.caption,
        )
    }
}
