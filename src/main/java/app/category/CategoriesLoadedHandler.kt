/*
 * Reacts to a loaded-categories event by clearing the view model's selections, then offering the
 * new list as CategoriesUpdated.
 */
package app.category

class CategoriesLoadedHandler(private val viewModel: CategoryViewModel) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
        when (event) {
            is UiEvent.CategoriesLoaded -> {
                viewModel.selectedCategories.clear()

                viewModel.events.trySend(CategoryEvent.CategoriesUpdated(event.categories))
            }
        }
    }
}
