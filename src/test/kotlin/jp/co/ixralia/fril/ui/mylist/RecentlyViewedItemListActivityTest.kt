/*
 * Tests the recently-viewed screen in Robolectric against an API server with three items, three
 * views and one like. Both tests read the rows from RecentlyViewedItemListViewModel's state
 * machine, with the provider given the view model's factory. The second test sends a like through
 * ItemListActionHandler and checks the row at once, then polls the server's like set.
 */
package jp.co.ixralia.fril.ui.mylist

import androidx.lifecycle.ViewModelProvider
import app.recentitems.ItemListActionHandler
import app.recentitems.ListAction
import jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist.RecentlyViewedItemListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import stubs.api.RecentlyViewedEndpoints
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class RecentlyViewedItemListActivityTest {
    private val stub = ApiStubServer.start().apply {
        // Items 1 to 3, all by user 3, are priced 1000 times their id.
        for (id in 1L..3L) items[id] = ApiStubServer.Item(id, 3, "item$id", 1000 * id.toInt(), 0, "h$id")
        // Only item 2 is liked, which gives the expected isLiked list true, false, false.
        likes += 2L
        // Item 1 was viewed first, then 3, then 2.
        recentlyViewed.views += listOf(RecentlyViewedEndpoints.View(10, 1), RecentlyViewedEndpoints.View(11, 3), RecentlyViewedEndpoints.View(12, 2))
    }

    init { stub.serveTheApp() }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun showsTheViewedItemsLatestFirst() {
        val intent = RecentlyViewedItemListActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RecentlyViewedItemListActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity, RecentlyViewedItemListViewModel.Factory)[RecentlyViewedItemListViewModel::class.java]
        val items = viewModel.stateMachine.uiState.listItems
        waitFor { items.size == 3 }

        // The latest view comes first: item2 (view 12), item3 (view 11), item1 (view 10).
        assertEquals(listOf("item2", "item3", "item1"), items.map { it.name })
        assertEquals(listOf(true, false, false), items.map { it.isLiked })
    }

    @Test
    fun aLikeTapShowsAtOnceAndLikesTheItemOnTheServer() {
        val intent = RecentlyViewedItemListActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RecentlyViewedItemListActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity, RecentlyViewedItemListViewModel.Factory)[RecentlyViewedItemListViewModel::class.java]
        val items = viewModel.stateMachine.uiState.listItems
        waitFor { items.size == 3 }

        // The like button of item3's card, as the screen hands it on.
        ItemListActionHandler({}, viewModel)(ListAction.ItemLikeChanged(items[1], true))
        // Checked right after the call, with no wait, so the row must change before the server
        // answers.
        assertEquals(true to 1, items[1].isLiked to items[1].likeCount)
        // The server records the like while the test polls; the likes set is read while holding
        // stub's monitor.
        waitFor { synchronized(stub) { 3L in stub.likes } }
    }
}
