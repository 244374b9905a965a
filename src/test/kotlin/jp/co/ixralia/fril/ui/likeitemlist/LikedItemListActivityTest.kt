/*
 * Tests the liked-items screen in Robolectric against an API server with four items, three of them
 * liked. Each test reads LikedItemsViewModel's page states, indexed by SellStatus ordinal. Actions
 * go through a ListActionHandler built over the view model, with finishing the activity as its
 * first argument. The second test stops the server before unliking, so the request fails.
 */
package jp.co.ixralia.fril.ui.likeitemlist

import androidx.lifecycle.ViewModelProvider
import app.item.list.ItemAction
import app.item.list.ListActionHandler
import app.item.list.LikedItemsViewModel
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sell.SellStatus
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class LikedItemListActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[1L] = ApiStubServer.Item(1L, 8, "Scarf", 1200, 0, "h1")
        items[2L] = ApiStubServer.Item(2L, 8, "Hat", 900, 6, "h2")
        items[3L] = ApiStubServer.Item(3L, 9, "Bag", 3000, 0, "h3")
        // Belt is not in likes, so it must appear on neither tab.
        items[4L] = ApiStubServer.Item(4L, 9, "Belt", 800, 0, "h4")
        // likes holds item ids: Scarf, Hat and Bag.
        likes += listOf(1L, 2L, 3L)
    }

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    // Opened as the drawer opens it: the on-sale tab lists the liked items still on sale, newest
    // first, the sold tab the sold ones; a tapped item opens its detail.
    @Test
    fun listsTheLikedItemsByTabAndOpensOne() {
        val intent = LikedItemListActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), 2)
        val activity = Robolectric.buildActivity(LikedItemListActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[LikedItemsViewModel::class.java]
        val onSale = viewModel.pageStates[SellStatus.NOT_SOLD.ordinal].uiState
        waitFor { onSale.listItems.isNotEmpty() }
        // Bag (item 3) comes before Scarf (item 1). Hat, with status 6, is absent here and shows
        // on the sold tab instead.
        assertEquals(listOf("Bag", "Scarf"), onSale.listItems.map { it.name })

        // Selecting the sold page is what loads it; its state is read only after the switch.
        viewModel.selectPage(SellStatus.SOLD)
        val sold = viewModel.pageStates[SellStatus.SOLD.ordinal].uiState
        waitFor { sold.listItems.isNotEmpty() }
        assertEquals(listOf("Hat"), sold.listItems.map { it.name })

        // Row 0, Bag, passed as an indexed action is expected to start the item detail.
        ListActionHandler({ activity.finish() }, viewModel)(ItemAction.ItemIndexedAction(0, onSale.listItems[0]))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ItemDetailActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aFailedUnlikePutsTheRowBackAndShowsTheError() {
        val intent = LikedItemListActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), 2)
        val activity = Robolectric.buildActivity(LikedItemListActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[LikedItemsViewModel::class.java]
        val onSale = viewModel.pageStates[SellStatus.NOT_SOLD.ordinal].uiState
        waitFor { onSale.listItems.isNotEmpty() }

        // With the server stopped, the unlike request below cannot succeed.
        stub.stop()
        // ItemCheckedAction with false asks to unlike the first on-sale row.
        ListActionHandler({ activity.finish() }, viewModel)(ItemAction.ItemCheckedAction(onSale.listItems[0], false))
        waitFor { viewModel.snackbarHostState.currentSnackbar != null }
        // Once the error snackbar shows, the row's like state is expected to be back to liked.
        assertTrue(onSale.listItems[0].isLiked)
    }
}
