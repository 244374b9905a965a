/*
 * Sends a like request built from the item's liked flag, like count and the item itself. On
 * failure, it calls updateLikeState with the item's own liked value and id, then posts a ShowError
 * action with the mapped error text. trySend does not suspend, and its result is not checked here.
 * Success needs no handling here, since the use case flow reports changes through
 * UpdatesCollector.
 */
package app.feed6

import app.common2.ErrorMessages
import app.listing.Timeline
import app.postlike.PostLikeMapper
import sell.PostLikeItemRequestParam

class UpdateItemJob(private val viewModel: TimelineViewModel, private val item: Timeline.Item) {
    suspend fun run() {
        viewModel.useCasePostLikeItems.like(
            PostLikeItemRequestParam(
                item.liked,
                item.likeCount,
                item
            ),
            null,
            PostLikeMapper.ErrorMapper
        ).onFailure { e ->
            viewModel.updateLikeState(item.liked, item.itemId)
            viewModel.eventChannel.trySend(FeedAction.ShowError(ErrorMessages.toUiError(e)))
        }
    }
}
