package jp.co.ixralia.fril.ui.itemdetail

import app.common2.ErrorMessages
import app.postlike.PostLikeMapper
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.ItemDetailEvent
import logging.Logger
import model.item.Item
import sell.PostLikeItemRequestParam

suspend fun ItemDetailViewModel.toggleLike(item: Item) {
    val param = PostLikeItemRequestParam(item.liked, item.likeCount, item)
    useCasePostLikeItems.like(param, null, PostLikeMapper.UnlikeMapper)
        .onFailure {
            Logger.error(it)
            events.trySend(
                ItemDetailEvent.ShowAlertDialog(ErrorMessages.getErrorText(getApplication(), it))
            )
        }
        .onSuccess {
            // The view model's current item is updated, not the request's item
            val currentItem = getItem()
            currentItem?.run {
                // liked is flipped and drives likeCount here; the count goes up when it becomes
                // true.
                liked = !liked
                if (liked) {
                    likeCount++
                } else {
                    likeCount--
                    likeCount = likeCount.coerceAtLeast(0)
                }
                events.trySend(ItemDetailEvent.UpdateLikeView(liked, likeCount))
            }
            // Saved even when item is null, so null is stored.
            savedStateHandle.set("item", currentItem)
        }
}
