/*
 * Sends one like request for an item through the view model's like tracker. On failure, it sets
 * that item's like flag to the opposite of wasLiked in all loaded pages and posts an alert with
 * the mapped error. run suspends, so it has to be called from a coroutine.
 */
package app.outlet

import app.common2.ErrorMessages
import sell.PostLikeItemRequestParam
import app.postlike.PostLikeMapper
import app.itemdetail.SearchResultItem
import app.itemdetail.ItemId

class PostLikeCoroutine(
    private val viewModel: OutletViewModel,
    private val item: SearchResultItem,
    private val wasLiked: Boolean,
) {

    suspend fun run() {
        val param = PostLikeItemRequestParam(
            item.isLiked,
            likeCount = 0,
            trackableItem = item,
        )

        viewModel.useCasePostLikeItems.like(
            param = param,
            itemRank = null,
            postLikeMapper = PostLikeMapper.NoopMapper,
        ).onFailure { e ->
            val isLikedStatus = !wasLiked
            viewModel.updateItemLikeState(
                isLiked = isLikedStatus,
                targetItemId = ItemId(item.itemId),
            )

            val error = ErrorMessages.toUiError(e)
            // trySend does not suspend, and its result is ignored.
            viewModel.uiEvents.trySend(
                OutletScreenEvent.ShowAlertDialog(
                    error,
                )
            )
        }
    }
}
