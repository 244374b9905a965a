/*
 * Sends a like request for one search result through the view model's PostLikeTracker. If the
 * request fails, it sets that item's like flag back to item.isLiked and sends a ShowToast event.
 */
package app.hilt.fragment

import app.hilt.fragment.ChannelViewModel.ChannelEvent
import app.itemdetail.ItemId
import app.itemdetail.SearchResultItem
import app.postlike.PostLikeMapper
import sell.PostLikeItemRequestParam

internal suspend fun ChannelViewModel.likeItem(
    item: SearchResultItem
) {
    val param = PostLikeItemRequestParam(item.isLiked, 0, item)
    useCasePostLikeItems.like(param, null, postLikeMapper = PostLikeMapper.LikeMapper)
        .onFailure {
            updateLikeState(item.isLiked, ItemId(item.itemId))
            eventChannel.trySend(ChannelEvent.ShowToast())
        }
}
