/*
 * Binds one category to a click callback as a no-argument action.
 */
package app.category

import app.itemdetail.Category

internal class CategoryClickAction(
    private val onClick: (Category) -> Unit,
    private val category: Category
) : () -> Unit {
    override fun invoke() {
        onClick(category)
    }
}
