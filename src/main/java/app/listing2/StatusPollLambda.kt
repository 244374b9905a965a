/*
 * Re-syncs the category held in pageNumber: it refreshes that category's names, sets the feature
 * flag from price availability, and runs the price check when price is available.
 */
package app.listing2

internal class StatusPollLambda(
    private val viewModel: ListingViewModel,
) {
    suspend operator fun invoke() {
        val categoryId = viewModel.uiState.categoryState.pageNumber
        // A zero id returns early, so neither the names nor the flag change.
        if (categoryId == 0) return
        viewModel.updateCategoryNames(categoryId)
        viewModel.isPriceUnavailable(categoryId)?.let { isPriceUnavailable ->
            viewModel.uiState.categoryState.featureShown.value = isPriceUnavailable
            if (!isPriceUnavailable) {
                viewModel.checkPriceAndShowWarning(categoryId)
            }
        }
    }
}
