/*
 * Click action that empties the view model's selected category ids and sets
 * allowSelectingWholeCategory back to true.
 */
package app.category

internal class ClearButtonClickReference(
    private val viewModel: SelectMultipleChildCategoriesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.selectedCategoryIds.clear()
        viewModel.uiState.allowSelectingWholeCategory.value = true
    }
}
