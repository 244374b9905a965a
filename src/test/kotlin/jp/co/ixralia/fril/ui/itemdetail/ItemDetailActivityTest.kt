package jp.co.ixralia.fril.ui.itemdetail

import jp.co.ixralia.fril.FrilApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ItemDetailActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[5L] = ApiStubServer.Item(5L, 7, "Linen shirt", 2800, 0, "h5")
        items[6L] = ApiStubServer.Item(6L, 7, "Wool coat", 9800, 0, "h6")
    }

    init {
        // The app's event loggers need the Facebook SDK.
        testing.startFacebookSdk()
        // The app's host setting points its API at the stand-in.
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun showsTheItemThatTheGridOpens() {
        // A tap on an item of a grid opens the detail through the intent factory.
        val intent = ItemDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 5L, null, null)
        val activity = Robolectric.buildActivity(ItemDetailActivity::class.java, intent).setup().get()
        waitFor { activity.supportActionBar?.title == "Linen shirt" }

        val item = activity.viewModel.getItem()!!
        assertEquals(5L, item.itemId)
        assertEquals(2800, item.price)
        assertEquals(7, item.sellerId)
    }
}
