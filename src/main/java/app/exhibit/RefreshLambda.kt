/*
 * Exposes loadSizeNames of the confirmation view model as a suspend invoke operator with no
 * arguments.
 */
package app.exhibit

/**
 * [ListingConfirmationViewModel.loadSizeNames] を実行する。
 *
 * @param viewModel 出品確認画面のViewModel
 */
internal class RefreshLambda(private val viewModel: ListingConfirmationViewModel) {
    suspend operator fun invoke() {
        viewModel.loadSizeNames()
    }
}
