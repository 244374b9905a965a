package app.feed5

import app.common2.toUiError
import app.listing.Timeline.Item
import app.postlike.PostLikeMapper
import sell.PostLikeItemRequestParam

suspend fun PostLikeLambda(viewModel: TimelineViewModel, item: Item) {
    // The like state is captured before the request so the same value can be written back if it
    // fails.
    val liked = item.liked
    val result =
        viewModel.useCasePostLikeItems.like(
            PostLikeItemRequestParam(
                liked = liked,
                likeCount = item.likeCount,
                trackingParam = item
            ),
            null, PostLikeMapper.ErrorMapper
        )
    // On failure the item's like state is restored and an error is shown
    result.onFailure { error ->
        viewModel.updateItemLike(liked, item.itemId)
        // Sent on a drop-oldest channel, so a burst of failures keeps only the latest messages.
        viewModel.scope.send(
            FeedEffect.ShowMessage(
                toUiError(error)
            )
        )
    }
}
