/*
 * Mirrors every like change emitted by postLikeItemsUseCase into the view model's item like state.
 */
package app.brands2

class ObserveFlowJob(
    private val viewModel: ShopProfileViewModel
) {

    suspend fun run() {
        viewModel.postLikeItemsUseCase.flow().collect {
            viewModel.updateItemLikeState(it.isLiked, it.itemId.value)
        }
    }
}
