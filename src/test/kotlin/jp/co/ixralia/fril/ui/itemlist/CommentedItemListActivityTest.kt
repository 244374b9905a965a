/*
 * Checks the commented-items screen in Robolectric against an API server with three items and four
 * comments, three of them by the current user. The server is filled and started for each test
 * instance and stopped after it. The test reads the ItemSoldStatusViewModel's on-sale page and the
 * analytics hits sent by its tracker, then drives a tap through the view model and checks the
 * detail intent and the click hit.
 */
package jp.co.ixralia.fril.ui.itemlist

import androidx.lifecycle.ViewModelProvider
import app.analytics.MeasurementProtocolTracker
import com.google.android.gms.analytics.Tracker
import app.item.list.ItemAction
import app.item.list.ItemSoldStatusViewModel
import java.time.Instant
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sell.SellStatus
import stubs.api.ApiStubServer
import stubs.api.CommentEndpoints
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CommentedItemListActivityTest {
    /**
     * me is also set as comments.user, so only comments 10 to 12 are the user's own. Comment 13 by
     * other is on item 3 as well.
     */
    private val me = CommentEndpoints.User(7, "hanako")
    private val other = CommentEndpoints.User(8, "taro")
    private val stub = ApiStubServer.start().apply {
        items[1L] = ApiStubServer.Item(1L, 8, "Scarf", 1200, 0, "h1")
        // Item 2's status value 6 differs from the others' 0; it is the one commented item missing
        // from the on-sale list expected below.
        items[2L] = ApiStubServer.Item(2L, 8, "Hat", 900, 6, "h2")
        items[3L] = ApiStubServer.Item(3L, 9, "Bag", 3000, 0, "h3")
        comments.user = me
        comments.comments += CommentEndpoints.Comment(10L, 3L, me, "Is it new?", Instant.now())
        comments.comments += CommentEndpoints.Comment(11L, 1L, me, "Size?", Instant.now())
        comments.comments += CommentEndpoints.Comment(12L, 2L, me, "Thanks", Instant.now())
        comments.comments += CommentEndpoints.Comment(13L, 3L, other, "Me too", Instant.now())
    }

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    // Opened as the drawer opens it: the items the user commented on, latest comment first, by
    // sell status; a tapped item is tracked and opens its detail.
    @Test
    fun listsTheCommentedItemsAndOpensOne() {
        val intent = CommentedItemListActivity.Navigator.createIntent(RuntimeEnvironment.getApplication(), 2)
        val activity = Robolectric.buildActivity(CommentedItemListActivity::class.java, intent).setup().get()
        // Given the activity as owner, ViewModelProvider returns the instance the activity already
        // holds, so this reads the screen's own state.
        val viewModel = ViewModelProvider(activity)[ItemSoldStatusViewModel::class.java]
        // Page states are indexed by SellStatus ordinal.
        val onSale = viewModel.pageStates[SellStatus.NOT_SOLD.ordinal].uiState
        waitFor { onSale.listItems.isNotEmpty() }
        // Scarf (item 1) comes before Bag (item 3), and Hat is on no on-sale row.
        assertEquals(listOf("Scarf", "Bag"), onSale.listItems.map { it.name })
        // The view model observes the activity's lifecycle: its resume sent the screen view.
        val tracker = MeasurementProtocolTracker::class.java.getDeclaredField("tracker").apply { isAccessible = true }
        val hits = (tracker.get(viewModel.googleAnalyticsTracker) as Tracker).sentHits
        // Each hit is a map of parameter keys: "&t" holds the hit type and "&cd" the screen name.
        // first picks the screen view among any other hits.
        assertEquals("commented_items", hits.first { it["&t"] == "screenview" }["&cd"])

        // Index 1 of the on-sale list is Bag, so the click is for item 3.
        viewModel.onClickAction(ItemAction.ItemIndexedAction(1, onSale.listItems[1]))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ItemDetailActivity::class.java.name, started.component?.className)
        // The tap is also sent as the commented item's click.
        assertEquals("click_commented_item", (tracker.get(viewModel.googleAnalyticsTracker) as Tracker).sentHits.last()["&ea"])
    }
}
