package jp.co.ixralia.fril.ui.itemdetail

import app.common2.ErrorMessages
import app.postlike.PostLikeMapper
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.ItemDetailEvent
import logging.Logger
import model.item.Item
import sell.PostLikeItemRequestParam

suspend fun ItemDetailViewModel.toggleLike(item: Item) {
    val param = PostLikeItemRequestParam(item.soldOut, item.likeCount, item)
    postLikeItemsUseCase.execute(param, null, PostLikeMapper.UnlikeMapper)
        .onFailure {
            Logger.e(it)
            events(
                ItemDetailEvent.ShowAlertDialog(ErrorMessages.getErrorText(context, it))
            )
        }
        .onSuccess {
            // The view model's current item is updated, not the request's item
            val currentItem = this.item
            currentItem?.run {
                // soldOut is flipped and drives likeCount here; the count goes up when it becomes
                // true.
                soldOut = !soldOut
                if (soldOut) {
                    likeCount++
                } else {
                    likeCount--
                    likeCount = likeCount.coerceAtLeast(0)
                }
                events(ItemDetailEvent.UpdateLikeView(soldOut, likeCount))
            }
            // Saved even when item is null, so null is stored.
            savedStateHandle.set("item", currentItem)
        }
}
