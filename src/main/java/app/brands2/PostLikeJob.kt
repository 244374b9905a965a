/*
 * Sends one item's like request through postLikeItemsUseCase with RetryMapper, using the item's
 * liked flag and a like count of zero.
 */
package app.brands2

import app.items3.UserItems
import sell.PostLikeItemRequestParam
import app.postlike.PostLikeMapper.RetryMapper

class PostLikeJob(
    private val viewModel: ShopProfileViewModel,
    private val item: UserItems.Item
) {

    suspend fun run() {
        val param = PostLikeItemRequestParam(
            isLiked = item.liked,
            likeCount = 0,
            trackableItem = item
        )
        val result = viewModel.postLikeItemsUseCase
            .like(param, null, RetryMapper)

        // On failure, the item's like state is set back to item.liked and a GeneralError is sent.
        result.exceptionOrNull()?.let {
            viewModel.updateItemLikeState(item.liked, item.itemId)
            viewModel.sendAction(ShopProfileViewModel.ProfileEvent.GeneralError(it))
        }
    }
}
