package app.postlike

import analytics.KarteTracker
import analytics.KarteTracker.TrackingEvent
import app.itemdetail.Likes
import app.itemdetail.ItemId
import sell.PostLikeItem

/**
 * PostLike（いいね）に関するマッパーです。
 */
sealed class PostLikeMapper {
    /**
     * Returns null when no KARTE event should be sent for this action.
     */
    abstract fun map(postLikeItem: PostLikeItem): KarteTracker.TrackingEvent?

    object LikeMapper : PostLikeMapper() {
        // Each object fixes which KARTE event type wraps the same Likes payload; the object name
        // picks the event, not the like state.
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.ChannelItemsLikeEvent(
                itemLike = postLikeItem.toPostLikeRequest()
            )
    }

    object UnlikeMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.ItemDetailLikeEvent(
                itemLike = postLikeItem.toPostLikeRequest()
            )
    }


    /**
     * Yields null, so track skips the KARTE tracking-event call but still sends the other events.
     */
    object NoopMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) = null
    }

    object CancelMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.SearchResultItemsLikeEvent(
                itemLike = postLikeItem.toPostLikeRequest()
            )
    }

    object RetryMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.ShopItemsLikeEvent(
                itemLike = postLikeItem.toPostLikeRequest()
            )
    }

    object ErrorMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.TimelineItemsLikeEvent(
                itemLike = postLikeItem.toPostLikeRequest()
            )
    }

    object LikeTrackMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.LikeItemsLikeEvent(
                itemLike = postLikeItem.toPostLikeRequest()
            )
    }

    companion object {
        /**
         * Copies id, transaction status and hashed id into Likes; the item id is wrapped in
         * ItemId.
         */
        private fun PostLikeItem.toPostLikeRequest() =
            Likes(
                itemId = ItemId(itemId),
                itemStatus = transactionStatus,
                hashedId = hashedId
            )
    }
}
