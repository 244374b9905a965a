/*
 * Binds one Category to a click callback, so each call reports that item.
 */
package app.category

import app.itemdetail.Category

class ItemSelectAction(
    private val onClick: (Category) -> Unit,
    private val item: Category
) : () -> Unit{
    override fun invoke() {
        onClick(item)
    }
}
