package jp.co.ixralia.fril.ui.itemlist

import app.valdazo.ui.ValdaZoTabType
import app.valdazo.ui.ValdaZoTabUiState
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import stubs.api.ApiStubServer
import stubs.api.CashBackEndpoints
import stubs.api.CommentEndpoints
import testing.clickText
import testing.pauseMainScreenFrames
import testing.semanticsNodes
import testing.serveTheApp
import testing.texts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SellItemListActivityTest {
    private val stub = ApiStubServer.start().apply {
        reviews.currentUserId = 7
        items[30L] = ApiStubServer.Item(30L, 7, "Vase", 1500, 0, "h30")
        items[31L] = ApiStubServer.Item(31L, 7, "Rug", 4000, 1, "h31")
        items[32L] = ApiStubServer.Item(32L, 8, "Clock", 2500, 0, "h32")
        items[33L] = ApiStubServer.Item(33L, 7, "Lamp", 3000, 6, "h33")
        cashBack.configs += CashBackEndpoints.Config("2020-01-01T00:00:00+09:00", "2099-12-31T23:59:59+09:00", 0.05f, 3)
        repeat(2) { comments.comments += CommentEndpoints.Comment(it + 1L, 30L, CommentEndpoints.User(8, "buyer"), "Is it new?", Instant.now()) }
    }

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    // Opened as the drawer opens it: the selling tab lists the user's items on sale with their comment
    // counts, the trading tab those in a transaction with the count waiting on the seller; the selling tab's card shows
    // the current cash-back config (end date, rate); the sold tab, tapped, loads the sold ones, and a
    // tapped sold item opens its detail. (One test: the screen's effects wait on frames that a second
    // screen in the same JVM does not get.)
    @Test
    fun listsTheSellingItemsAndOpensTheDetail() {
        pauseMainScreenFrames()
        val intent = SellItemListActivity.Navigator.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SellItemListActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel
        val screen = { semanticsNodes(activity.window.decorView) }
        waitFor { "Vase" in texts(screen()) }
        waitFor { listOf("2099/12/31", "5%").all { it in texts(screen()) } }
        waitFor { viewModel.tabStates[ValdaZoTabType.TRADING.ordinal].items.isNotEmpty() }
        assertEquals(listOf("Vase" to 2), viewModel.tabStates[ValdaZoTabType.SELLING.ordinal].items.map { it.name to it.commentCount })
        assertEquals(listOf("Rug"), viewModel.tabStates[ValdaZoTabType.TRADING.ordinal].items.map { it.name })
        assertEquals(1, viewModel.tabHeaders[ValdaZoTabType.TRADING.ordinal].todoCount)

        clickText(screen(), activity.getString(R.string.sell_status_sold_out))
        waitFor { "Lamp" in texts(screen()) }
        // A tab's to-do badge caps its count at 99; the sold tab shows none.
        viewModel.tabHeaders[ValdaZoTabType.TRADING.ordinal] = ValdaZoTabUiState(ValdaZoTabType.TRADING, 150)
        viewModel.tabHeaders[ValdaZoTabType.SOLD.ordinal] = ValdaZoTabUiState(ValdaZoTabType.SOLD, 4)
        waitFor { activity.getString(R.string.todo_count_over_99, "99") in texts(screen()) }
        assertFalse("4" in texts(screen()))
        // The tap also goes to GA4 as the sell list's item click.
        val tracked = testing.trackedEvents(viewModel, "gA4Tracker")
        clickText(screen(), "Lamp")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ItemDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(listOf("click_sell_items" to "マイページ_出品した商品"), tracked.map { it.label to it.screenTitle })
        assertEquals(listOf("33", "Lamp", "7", "3000"), tracked.single().parameters.take(4).map { (it as analytics.EventParameter.StringParameter).value })
    }
}
