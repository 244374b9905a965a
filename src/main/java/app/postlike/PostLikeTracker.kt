/*
 * Records a like or unlike and sends it to analytics. like fetches the item's transaction status
 * and hashed id from one of two endpoints, chosen by the current like state. It then builds a
 * PostLikeItem with the state flipped and the count adjusted. That item is published to the shared
 * mutable source behind flow(). Only when the action is a like does it then call the event
 * tracker, Karte and Google Analytics. Any failure is logged and returned inside the Result.
 */
package app.postlike

import analytics.ClickEvent
import analytics.GoogleAnalyticsTracker
import analytics.Tracker
import app.paging.MutableValueSource
import app.itemdetail.ItemId
import app.itemdetail.SearchItemInfo
import logging.Logger
import app.items2.TransactionStatusFetcher
import sell.PostLikeItem
import sell.PostLikeItemRequestParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Item Like to KARTE Tracker.
 */
class PostLikeTracker(
    private val writableFlowRepository: MutableValueSource<PostLikeItem?>,
    private val postLikeItemsRepository: TransactionStatusFetcher,
    private val eventTracker: Tracker,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val karteTracker: Tracker
) {
    /** Every like state posted through [like], whichever screen posted it. */
    fun flow(): Flow<PostLikeItem> = writableFlowRepository.flow.filterNotNull()

    /**
     * Example: isLiked false with likeCount 5 yields an item with isLiked true and newLikeCount 6,
     * and tracking runs. isLiked true with likeCount 5 yields isLiked false and newLikeCount 4,
     * with no tracking.
     */
    suspend fun like(
        param: PostLikeItemRequestParam,
        itemRank: String?,
        postLikeMapper: PostLikeMapper
    ): Result<PostLikeItem> {
        val itemId = param.trackableItem.itemId
        val isLiked = param.isLiked
        val likeCount = param.likeCount
        // isLiked is the state before this action, so true means the item is being unliked; the
        // item rank goes out as the Referer, only on the like path.
        val fetchTransaction = if (isLiked) {
            postLikeItemsRepository.fetchTransactionStatus(itemId)
        } else {
            postLikeItemsRepository.fetchTransactionStatusForItem(itemId, itemRank.orEmpty())
        }
        // An exception thrown anywhere in this block, including from the trackers, is caught by
        // mapCatching and returned as a failure.
        return fetchTransaction.mapCatching { (status, hashedItemId) ->
            createPostLikeItem(
                status to hashedItemId,
                itemId,
                isLiked,
                likeCount
            ).also {
                // The new state is published before tracking, so subscribers of flow see it even
                // if a tracker call throws afterwards.
                writableFlowRepository.value = it
                if (isLiked.not()) {
                    track(postLikeMapper, it, param.trackableItem)
                }
            }
        }.onFailure(Logger::error)
    }

    /**
     * いいね時の計測を各トラッカーへ送信する
     */
    private fun track(
        mapper: PostLikeMapper,
        postLikeItem: PostLikeItem,
        trackableItem: SearchItemInfo
    ) {
        // The calls run in a fixed order: the event tracker's like log, then Karte's like, then
        // the mapper's Karte event if it is not null, and last the Google Analytics click.
        eventTracker.logLikeItem(trackableItem)
        karteTracker.trackLike(trackableItem)
        mapper.map(postLikeItem)?.let {
            karteTracker.trackTrackingEvent(it)
        }
        val googleAnalyticsEvent = with(trackableItem) {
            ClickEvent.LikeItem(
                itemId = ItemId(itemId),
                sellerUserId = userId,
                itemName = name
            )
        }
        googleAnalyticsTracker.sendEvent(googleAnalyticsEvent)
    }

    companion object {
        /**
         * The Boolean passed in is the state before the action, so the stored isLiked is its
         * negation and the count moves by exactly one in the matching direction.
         */
        private fun createPostLikeItem(
            details: Pair<Int?, String?>,
            postLikeItemId: Long,
            isLiked: Boolean,
            likeCount: Int
        ): PostLikeItem = PostLikeItem(
            itemId = ItemId(postLikeItemId),
            isLiked = !isLiked,
            newLikeCount = if (isLiked.not()) likeCount + 1 else likeCount - 1,
            transactionStatus = details.first,
            hashedId = details.second
        )
    }
}
