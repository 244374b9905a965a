/*
 * Click action that gathers the chosen categories and sends them as a CategoriesLoaded event on
 * the view model's event channel.
 */
package app.category

internal class EnterButtonClickReference(
    private val viewModel: SelectMultipleChildCategoriesViewModel
) : () -> Unit {
    override fun invoke() {
        val selectedIds = viewModel.uiState.selectedCategoryIds
        // Only the counts are compared: with 5 categories and 5 selected ids, the result is just
        // the view model's selectedCategory, and checkNotNull throws if that is null.
        val selectedCategories = if (selectedIds.size == viewModel.uiState.categories.value.size) {
            listOf(checkNotNull(viewModel.selectedCategory))
        } else {
            viewModel.uiState.categories.value.filter { it.id in selectedIds }
        }
        // trySend returns at once without suspending, and its result is not checked.
        viewModel.eventChannel.trySend(UiEvent.CategoriesLoaded(selectedCategories))
    }
}
