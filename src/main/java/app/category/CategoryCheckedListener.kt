/*
 * Pairs a (Category, Boolean) callback with one fixed category, giving a one-argument checked
 * listener.
 */
package app.category

import app.itemdetail.Category

private class CategoryCheckedListener(
    private val onChecked: (Category, Boolean) -> Unit,
    private val category: Category,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onChecked(category, isChecked)
    }
}
