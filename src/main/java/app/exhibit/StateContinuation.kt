/*
 * Forwards a suspend invoke to submitListing on the confirmation view model and does nothing else.
 */
package app.exhibit

/**
 * [ListingConfirmationViewModel.submitListing] を呼び出す。
 *
 * @param viewModel 出品確認画面のViewModel
 */
internal class StateContinuation(private val viewModel: ListingConfirmationViewModel) {
    suspend operator fun invoke() {
        viewModel.submitListing()
    }
}
