/*
 * Renders one category row of a lazy list by index and turns a click on that row into a
 * checked-change callback for that category.
 */
package app.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.itemdetail.Category

/** List item holding one category list item. */
internal class CategoryListItemContent(
    private val categories: List<Category>,
    private val onCheckedChange: (Category) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must be within categories, because an out-of-range index throws.
        val item = categories[index]
        CategoryItem(item, onClick = { onCheckedChange(item) })
    }
}
