/*
 * Exposes loadPriceSuggestion of the confirmation view model as a suspend invoke operator.
 */
package app.exhibit

/**
 * [ListingConfirmationViewModel.loadPriceSuggestion] を実行する。
 */
internal class ThirdStepLambda(private val viewModel: ListingConfirmationViewModel) {
    suspend operator fun invoke() {
        viewModel.loadPriceSuggestion()
    }
}
