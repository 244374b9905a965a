/*
 * Checks which timeline likes the tracker forwards as item_interest events. It counts only events
 * sent after the test starts, because the client's event list is shared.
 */
package app.analytics

import analytics.KarteTracker.TrackingEvent
import app.callback.AnalyticsClient
import app.itemdetail.ItemId
import app.itemdetail.Likes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    @Test
    fun likeOfAnItemOnSaleOrOrderedIsAnItemInterestOthersAreNot() {
        val before = AnalyticsClient.sentEvents.size
        val tracker = EventTracker()

        tracker.trackTrackingEvent(TrackingEvent.TimelineItemsLike(Likes(ItemId(7L), 0, "h7")))
        tracker.trackTrackingEvent(TrackingEvent.TimelineItemsLike(Likes(ItemId(8L), 5, "h8")))
        tracker.trackTrackingEvent(TrackingEvent.TimelineItemsLike(Likes(ItemId(9L), null, "h9")))

        val sent = AnalyticsClient.sentEvents.drop(before)
        // Of the three likes, only the one with 0 in its second field is sent, carrying hash h7.
        // The likes with 5 and null send nothing.
        assertEquals(listOf("item_interest"), sent.map { it.eventName.value })
        assertEquals("h7", sent.single().values.getString("item_hash"))
    }
}
