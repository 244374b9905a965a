/*
 * Turns a PostLikeItem into one of several Karte tracking event variants. Each variant wraps the
 * same Likes value, built from the item id, transaction status and hashed id. The caller picks the
 * mapper, which fixes the event variant. NoopMapper yields null so that no mapped event is sent.
 */
package app.postlike

import analytics.KarteTracker
import analytics.KarteTracker.TrackingEvent
import app.itemdetail.Likes
import sell.PostLikeItem

/**
 * PostLike（いいね）に関するマッパーです。
 */
sealed class PostLikeMapper {
    /**
     * A null result makes PostLikeTracker.track skip only the mapped Karte event; its other
     * tracker calls still run.
     */
    abstract fun map(postLikeItem: PostLikeItem): KarteTracker.TrackingEvent?

    object LikeMapper : PostLikeMapper() {
        // Wraps the Likes value in a ChannelItemsLike event.
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.ChannelItemsLike(postLikeItem.toPostLikeRequest())
    }

    object UnlikeMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.ItemDetailLike(postLikeItem.toPostLikeRequest())
    }


    /**
     * Use this when a like should still reach the plain trackers but produce no mapped Karte
     * event.
     */
    object NoopMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) = null
    }

    object CancelMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.SearchResultItemsLike(postLikeItem.toPostLikeRequest())
    }

    object RetryMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.ShopItemsLike(postLikeItem.toPostLikeRequest())
    }

    object ErrorMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.TimelineItemsLike(postLikeItem.toPostLikeRequest())
    }

    object LikeTrackMapper : PostLikeMapper() {
        override fun map(postLikeItem: PostLikeItem) =
            TrackingEvent.LikeItemsLike(postLikeItem.toPostLikeRequest())
    }

    /**
     * Because the extension is private to the companion, only this class and its nested objects
     * can call it.
     */
    companion object {
        /** Copies id, transaction status and hashed id into Likes. */
        private fun PostLikeItem.toPostLikeRequest() =
            Likes(
                id = itemId,
                transactionStatus = transactionStatus,
                hashedId = hashedId
            )
    }
}
