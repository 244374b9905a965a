/*
 * Drives the purchase list screen against a stub API server that is filled before the app is
 * pointed at it. The activity is built from its navigator intent, and each tab's list and badge
 * are read from the view model once that tab leaves its initial state.
 */
package jp.co.ixralia.fril.ui.purchaseitemlist

import app.orders.ui.PageType
import jp.co.ixralia.fril.ui.itemlist.purchased.PurchasedItemListAction
import jp.co.ixralia.fril.ui.webview.TransactionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PurchaseItemListActivityTest {
    /**
     * User 7 is the current user, and help.purchases records items 20 and 21 as bought by user 7.
     * Item 22 has no purchase entry, so Chair is expected on neither tab. Lamp's fifth value is 2
     * and Desk's is 6, matching Lamp on the purchasing tab and Desk on the purchased one.
     */
    private val stub = ApiStubServer.start().apply {
        reviews.currentUserId = 7
        items[20L] = ApiStubServer.Item(20L, 8, "Lamp", 3000, 2, "h20")
        items[21L] = ApiStubServer.Item(21L, 9, "Desk", 8000, 6, "h21")
        items[22L] = ApiStubServer.Item(22L, 7, "Chair", 2000, 2, "h22")
        help.purchases[20L] = 7
        help.purchases[21L] = 7
    }

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    // Opened as the drawer opens it: the purchasing tab lists the user's purchases in a
    // transaction with the count of those waiting on the buyer; the purchased tab the finished
    // ones; a tapped item opens its transaction page.
    @Test
    fun listsThePurchasesByTabAndOpensTheTransaction() {
        val intent = PurchaseItemListActivity.Navigator.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(PurchaseItemListActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel
        waitFor { !viewModel.tabStates[PageType.PURCHASING.num].isInitial }
        assertEquals(listOf("Lamp"), viewModel.itemLists[PageType.PURCHASING.num].map { it.itemName })
        assertEquals(1, viewModel.tabStates[PageType.PURCHASING.num].badgeCount.value)

        // The purchased tab is loaded explicitly before its list is read.
        viewModel.loadPage(PageType.PURCHASED, true)
        waitFor { !viewModel.tabStates[PageType.PURCHASED.num].isInitial }
        assertEquals(listOf("Desk"), viewModel.itemLists[PageType.PURCHASED.num].map { it.itemName })

        // The click uses the purchasing tab's Lamp entry even after the purchased tab has loaded,
        // so both lists stay held in itemLists.
        activity.dispatchActions(PurchasedItemListAction.ItemClick(viewModel.itemLists[PageType.PURCHASING.num][0]))
        // peekNextStartedActivity leaves the recorded start in place, and nextStartedActivity
        // takes it on the next line.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TransactionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
