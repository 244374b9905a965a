package jp.co.ixralia.fril.ui.itemlist

import app.valdazo.ui.ListEvent
import app.valdazo.ui.ValdaZoTabType
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SellItemListActivityTest {
    private val stub = ApiStubServer.start().apply {
        help.me = 7
        items[30L] = ApiStubServer.Item(30L, 7, "Vase", 1500, 0, "h30")
        items[31L] = ApiStubServer.Item(31L, 7, "Rug", 4000, 1, "h31")
        items[32L] = ApiStubServer.Item(32L, 8, "Clock", 2500, 0, "h32")
    }

    init {
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    // Opened as the drawer opens it: the selling tab lists the user's items on sale, the trading
    // tab those in a transaction with the count waiting on the seller; a tapped item on sale
    // opens its detail.
    @Test
    fun listsTheSellingItemsAndOpensTheDetail() {
        val intent = SellItemListActivity.Navigator.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SellItemListActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel
        waitFor { viewModel.tabStates[ValdaZoTabType.TRADING.ordinal].items.isNotEmpty() }
        waitFor { viewModel.tabStates[ValdaZoTabType.SELLING.ordinal].items.isNotEmpty() }
        assertEquals(listOf("Vase"), viewModel.tabStates[ValdaZoTabType.SELLING.ordinal].items.map { it.name })
        assertEquals(listOf("Rug"), viewModel.tabStates[ValdaZoTabType.TRADING.ordinal].items.map { it.name })
        assertEquals(1, viewModel.tabHeaders[ValdaZoTabType.TRADING.ordinal].todoCount)

        SellItemClickHandler(activity).invoke(ListEvent.ItemSelected(viewModel.tabStates[0].items[0]))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ItemDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
