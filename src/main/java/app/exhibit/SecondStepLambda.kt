/*
 * Exposes loadShippingInfo of the confirmation view model as a suspend invoke operator.
 */
package app.exhibit

/**
 * [ListingConfirmationViewModel.loadShippingInfo] を実行する。
 */
internal class SecondStepLambda(private val viewModel: ListingConfirmationViewModel) {
    suspend operator fun invoke() {
        viewModel.loadShippingInfo()
    }
}
