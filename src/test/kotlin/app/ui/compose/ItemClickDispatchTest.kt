/*
 * Builds an ItemClickDispatch for one item and a ListState and checks that a click sends ItemClick
 * for the item's id, unless that item is already selected.
 */
package app.ui.compose

import app.itemdetail.ItemId
import app.itemdetail.StockDisplayUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemClickDispatchTest {
    @Test
    fun clickSendsTheItemOnceAndNotAgainWhileItIsSelected() {
        // The third value, 42L, is the id that comes back as ItemId(42L) in the sent action.
        val item = StockDisplayUnit("coat", "https://img/1.jpg", 42L, emptyList())
        val state = ListState()
        val sent = mutableListOf<ListAction>()
        val click = ItemClickDispatch(item, state, { sent.add(it) })

        click()
        assertEquals(listOf<ListAction>(ListAction.ItemClick(ItemId(42L))), sent)

        // Once the item is the selected one, clicking it again sends nothing.
        state.selectedItemId = ItemId(42L)
        // The count stays at 1, so the second click sent nothing.
        click()
        assertEquals(1, sent.size)
    }
}
