/*
 * Forwards the chosen category filter to the select callback and only then calls confirm.
 */
package app.search.ui

import app.listing4.CategoryFilter

class SelectionThenCallback2(
    val onConfirm: () -> Unit,
    val onSelect: (CategoryFilter) -> Unit,
) : (CategoryFilter) -> Unit {
    override fun invoke(it: CategoryFilter) {
        onSelect(it)
        onConfirm()
    }
}
