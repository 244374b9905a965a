package jp.co.ixralia.fril.ui.webview

import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.component.TransactionLinkResolver
import com.sun.net.httpserver.HttpServer
import editevents.EditEvent
import java.net.InetAddress
import java.net.InetSocketAddress
import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransactionActivityTest {
    /** The API's current user, which the screen fetches before it shows the transaction page. */
    private val api = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/v2/users") { ex ->
            val bytes = """{"user":{"id":7,"screen_name":"hanako"}}""".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        WebViewLayoutMapper.install()
        val env = app.serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = "http://127.0.0.1:${api.address.port}/"))
    }

    @After
    fun stop() = api.stop(0)

    @Test
    fun theTransactionLinkLoadsTheItemsTransactionPageAndClosingItTellsTheLists() {
        val intent = TransactionLinkResolver(app, app)(Uri.parse("fril://transaction/42"))
        val controller = Robolectric.buildActivity(TransactionActivity::class.java, intent)
        val activity = controller.get()
        WebViewComponent.give(activity)
        controller.setup()

        val fragment = activity.supportFragmentManager.findFragmentByTag(WebViewFragment.TAG)!!
        val webView = fragment.view as WebView
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(Uri.parse(app.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).host, page.host)
        assertEquals("/transaction", page.path)
        assertEquals("42", page.getQueryParameter("item_id"))

        val closed = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { activity.busEventRepository.events.first() }
        controller.pause().stop().destroy()
        assertEquals(EditEvent.TransactionClosed(42), runBlocking { closed.await() })
        assertTrue(activity.isDestroyed)
    }
}
