package app.exhibit

/**
 * [ListingConfirmationViewModel.saveItem] を引数 0 で呼び出す。
 *
 * @param viewModel 出品確認画面のViewModel
 */
internal class RetryLoadContinuation(private val viewModel: ListingConfirmationViewModel) {
    suspend operator fun invoke() {
        // Always passes 0L to saveItem; this class takes no argument.
        viewModel.saveItem(0L)
    }
}
