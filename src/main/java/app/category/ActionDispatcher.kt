/*
 * Routes category events to callbacks: for both handled kinds, onPreAction runs first, then the
 * single category or the category list goes to its matching callback.
 */
package app.category

import app.itemdetail.Category

internal class ActionDispatcher(
    private val onPreAction: () -> Unit,
    private val onCategorySelected: (Category) -> Unit,
    private val onCategoriesSelected: (List<Category>) -> Unit,
) : Function1<CategoryEvent, Unit> {
    override fun invoke(event: CategoryEvent) {
        when (event) {
            is CategoryEvent.CategorySelected -> {
                onPreAction()
                onCategorySelected(event.category)
            }

            is CategoryEvent.CategoriesUpdated -> {
                onPreAction()
                onCategoriesSelected(event.categories)
            }
        }
    }
}
