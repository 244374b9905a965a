/*
 * Applies a category selection. Price availability sets the feature flag and chooses between a
 * price check and a size reset, and category names are refreshed afterwards.
 */
package app.listing2

import app.itemdetail.Category

internal class SelectionSaveLambda(
    private val viewModel: ListingViewModel,
    private val selection: Category,
    private val position: Int,
) {
    suspend operator fun invoke() {
        // A null result skips both branches and leaves the flag and size untouched, but the names
        // are still updated below.
        viewModel.isPriceUnavailable(selection.id)?.let { isUnavailable ->
            when {
                !isUnavailable -> {
                    viewModel.uiState.categoryState.featureShown.value = false
                    viewModel.checkPriceAndShowWarning(selection.id)
                }

                else -> {
                    viewModel.resetSizeIfChanged(position, selection)
                    viewModel.uiState.categoryState.featureShown.value = true
                }
            }
        }
        viewModel.updateCategoryNames(selection.id)
    }
}
