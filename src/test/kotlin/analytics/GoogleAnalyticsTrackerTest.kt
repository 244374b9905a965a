/*
 * Checks the hits the measurement tracker builds. It reads them from the tracker's private tracker
 * field by reflection and expects exactly one hit per call.
 */
package analytics

import org.robolectric.RuntimeEnvironment
import app.analytics.MeasurementProtocolTracker
import app.itemdetail.ItemId
import com.google.android.gms.analytics.Tracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAnalyticsTrackerTest {

    private val tracker = MeasurementProtocolTracker(RuntimeEnvironment.getApplication())

    private fun sentHits(): List<Map<String, String>> =
        (MeasurementProtocolTracker::class.java.getDeclaredField("tracker")
            .apply { isAccessible = true }.get(tracker) as Tracker).sentHits

    @Test
    fun screenViewCarriesTheScreenNameAndItsDimensions() {
        tracker.trackScreen(Screen.SearchContentChannel(12))

        val hit = sentHits().single()
        assertEquals("screenview", hit["&t"])
        // The screen's name goes in &cd and its channel id 12 in custom dimension 1.
        assertEquals("search_content_channel", hit["&cd"])
        assertEquals("12", hit["&cd1"])
    }

    @Test
    fun clickEventIsSentAsCategoryActionAndLabel() {
        tracker.sendClick(ClickEvent.LikeItem(ItemId(5L), 9, null))

        val hit = sentHits().single()
        assertEquals("event", hit["&t"])
        // A like is expected as category system, action like_item and label ui_action, with item
        // id 5 in &cd1 and an empty &cd3.
        assertEquals("system", hit["&ec"])
        assertEquals("like_item", hit["&ea"])
        assertEquals("ui_action", hit["&el"])
        assertEquals("5", hit["&cd1"])
        assertEquals("", hit["&cd3"])
    }
}
