package jp.co.ixralia.fril.ui.help

import android.net.Uri
import android.os.Looper
import app.InquiriesIntentFactory
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.itemlist.TransactionItemListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.HelpEndpoints

@RunWith(RobolectricTestRunner::class)
class HelpMenuActivityTest {
    private val stub = ApiStubServer.start().apply {
        help.groups += HelpEndpoints.Group(1, 0, "About a transaction", additionalInfoType = 1)
        help.me = 7
        items[10L] = ApiStubServer.Item(10L, 7, "Bag", 1200, 2, "h10")
        items[11L] = ApiStubServer.Item(11L, 8, "Hat", 900, 3, "h11")
        items[12L] = ApiStubServer.Item(12L, 7, "Scarf", 500, 0, "h12")
        help.purchases[11L] = 7
    }

    init {
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    // Opened by the inquiries link; a group that asks for the transaction opens the transaction
    // list, which lists the user's items in a transaction as seller and as buyer.
    @Test
    fun aTransactionGroupOpensTheUsersTransactions() {
        val app = RuntimeEnvironment.getApplication()
        val intent = InquiriesIntentFactory(app)(Uri.parse("fril://inquiries"))
        val activity = Robolectric.buildActivity(HelpMenuActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.items.any { it is HelpEntry.ActionItem && it.action is Action.InquiryGroupAction } }

        val group = activity.viewModel.items.filterIsInstance<HelpEntry.ActionItem>().first { it.action is Action.InquiryGroupAction }
        assertEquals("About a transaction", group.title)
        activity.viewModel.handleItemClickEvent(group.action)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionItemListActivity::class.java.name, started.component?.className)

        val list = Robolectric.buildActivity(TransactionItemListActivity::class.java, started).setup().get()
        waitFor { list.viewModel.inquiryState.none { it.isFirstLoading } }
        assertEquals(listOf("Bag"), list.viewModel.inquiryState[0].items.map { it.item.name })
        assertEquals(listOf(true), list.viewModel.inquiryState[0].items.map { it.isSeller })
        assertEquals(listOf("Hat"), list.viewModel.inquiryState[1].items.map { it.item.name })
    }
}
