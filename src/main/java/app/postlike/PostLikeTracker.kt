package app.postlike

import analytics.GoogleAnalyticsEvent
import analytics.GoogleAnalyticsTracker
import analytics.KarteTracker
import binding.ItemBaseBinding
import app.paging.MutableValueSource
import app.itemdetail.SearchItemInfo
import logging.Logger
import app.items2.TransactionStatusFetcher
import sell.PostLikeItem
import sell.PostLikeItemRequestParam
import app.playback.PlaybackEventListener

/**
 * Item Like to KARTE Tracker.
 */
class PostLikeTracker(
    private val writableFlowRepository: MutableValueSource<PostLikeItem>,
    private val postLikeItemsRepository: TransactionStatusFetcher,
    private val eventTracker: PlaybackEventListener,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val karteTracker: KarteTracker
) {
    val flow: ItemBaseBinding
        get() = ItemBaseBinding(
            flow = writableFlowRepository.getFlow()
        )

    suspend fun like(
        postLikeItemRequestParam: PostLikeItemRequestParam,
        token: String,
        mapper: PostLikeMapper
    ): Result<PostLikeItem> {
        val itemId = postLikeItemRequestParam.trackableItem.itemId
        val isLiked = postLikeItemRequestParam.isLiked
        val likeCount = postLikeItemRequestParam.likeCount
        // isLiked is the state before this action, so true means the item is being unliked; the
        // token is passed only for the like path.
        val fetchTransaction = if (isLiked) {
            postLikeItemsRepository.fetchTransactionStatus(itemId)
        } else {
            postLikeItemsRepository.fetchTransactionStatusForItem(itemId, token)
        }
        // A failed fetch skips the flow update and tracking; the failure is logged and returned
        // unchanged.
        return fetchTransaction.mapCatching { (status, hashedItemId) ->
            createPostLikeItem(
                status to hashedItemId,
                itemId,
                isLiked,
                likeCount
            ).also {
                // Publishes the new state before tracking, so observers update even if a tracker
                // call throws; mapCatching turns that throw into a failed result.
                writableFlowRepository.setValue(it)
                // Tracking happens only for a new like, never for an unlike.
                if (isLiked.not()) {
                    track(mapper, it, postLikeItemRequestParam.trackableItem)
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
        eventTracker.sendLikeEvent(trackableItem.price, postLikeItem.itemId)
        karteTracker.trackLike(trackableItem)
        // A null from the mapper sends no extra KARTE event.
        mapper.map(postLikeItem)?.let {
            karteTracker.trackTrackingEvent(it)
        }
        val googleAnalyticsEvent = with(trackableItem) {
            GoogleAnalyticsEvent.LikeItem(
                brandname = getName(),
                categoryid = categoryId,
                productid = itemId
            )
        }
        googleAnalyticsTracker.send(googleAnalyticsEvent)
    }

    companion object {
        private fun createPostLikeItem(
            details: Pair<Int, String>,
            postLikeItemId: Long,
            isLiked: Boolean,
            likeCount: Int
        ): PostLikeItem = PostLikeItem(
            itemId = postLikeItemId,
            isLiked = !isLiked,
            likeCount = if (isLiked.not()) likeCount + 1 else likeCount - 1,
            transactionStatus = details.first,
            hashedId = details.second
        )
    }
}
