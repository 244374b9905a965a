/*
 * Sends a like request for one timeline item through the view model's like tracker. On failure it
 * puts the item's like flag back in the list and sends an error message to the screen through the
 * view model's effects channel.
 */
package app.feed5

import app.common2.toUiError
import app.itemdetail.ItemId
import app.listing.Timeline.Item
import app.postlike.PostLikeMapper
import sell.PostLikeItemRequestParam

suspend fun PostLikeLambda(viewModel: TimelineViewModel, item: Item) {
    // Captured before the request so the failure path can write this exact value back into the
    // list.
    val liked = item.liked
    val result =
        viewModel.useCasePostLikeItems.like(
            PostLikeItemRequestParam(
                isLiked = liked,
                likeCount = item.likeCount,
                trackableItem = item
            ),
            null, PostLikeMapper.ErrorMapper
        )
    // On failure the item's like state is restored and an error is shown
    result.onFailure { error ->
        viewModel.updateItemLike(liked, ItemId(item.itemId))
        viewModel.effects.send(
            FeedEffect.ShowMessage(
                toUiError(error)
            )
        )
    }
}
