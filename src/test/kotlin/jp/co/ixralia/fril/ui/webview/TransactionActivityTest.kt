/*
 * Checks TransactionActivity against an API stub server in two tests. The first resolves a
 * transaction link for item 42 and waits for the web view to load the transaction page on the web
 * host. It checks the page area sits below the toolbar. On destroy, the bus must emit
 * TransactionClosed(42). The second points the API at a socket that never answers and tears the
 * screen down while the user fetch is still pending. Any uncaught exception is collected, and the
 * test requires none.
 */
package jp.co.ixralia.fril.ui.webview

import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.component.TransactionLinkResolver
import editevents.EditEvent
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.net.InetAddress
import java.net.ServerSocket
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
import stubs.api.ProfileEndpoints
import testing.serveTheApp
import testing.shownOnScreen

@RunWith(RobolectricTestRunner::class)
class TransactionActivityTest {
    /** The API stand-in; its current user is what the screen fetches before it shows the transaction page. */
    private val api = ApiStubServer.start().apply {
        // The stub's current user, id 7, is what the screen fetches before it loads the page.
        profiles.users[7] = ProfileEndpoints.User(7, "hanako")
        reviews.currentUserId = 7
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { api.serveTheApp() }

    @After
    fun stop() = api.stop()

    @Test
    fun theTransactionLinkLoadsTheItemsTransactionPageAndClosingItTellsTheLists() {
        // The resolver turns the link into the activity's intent, carrying item 42.
        val intent = TransactionLinkResolver(app, app)(Uri.parse("fril://transaction/42"))
        val controller = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup()
        val activity = controller.get()

        val fragment = activity.supportFragmentManager.findFragmentByTag(WebViewFragment.TAG)!!
        val webView = fragment.view as WebView
        // The load happens only after the current user comes back from the stub, so the test polls
        // for it.
        testing.waitFor(frameMillis = 0) { shadowOf(webView).lastLoadedUrl != null }
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // Only the host is compared, so the check does not depend on the scheme or base path of
        // the configured web URL.
        assertEquals(Uri.parse(app.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).host, page.host)
        assertEquals("/transaction", page.path)
        assertEquals("42", page.getQueryParameter("item_id"))
        // The page's container shows below the bar, uncovered.
        val bar = shownOnScreen(activity.findViewById(R.id.id_7f0a0329))
        val shown = shownOnScreen(activity.findViewById(R.id.id_7f0a00e5))
        // The container's top must be at or below the bar's bottom, so the bar overlaps none of
        // the page.
        assertTrue(shown.top >= bar.bottom)

        // UNDISPATCHED runs the coroutine up to its first suspension at once, so first() is
        // already collecting before destroy emits. Without it the event could be sent before
        // anyone listens.
        val closed = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { activity.busEventRepository.events.first() }
        controller.pause().stop().destroy()
        assertEquals(EditEvent.TransactionClosed(42), runBlocking { closed.await() })
        assertTrue(activity.isDestroyed)
    }

    @Test
    fun leavingWhileTheUserIsStillBeingFetchedDoesNotCrash() {
        // An API that takes the request but never answers, so the fetch is still running when the
        // screen goes.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            val env = app.serverEnvRepository.writableFlowRepository
            // The API base URL in the writable server env is moved to the silent socket.
            env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = "http://127.0.0.1:${silent.localPort}/"))
            val crashes = mutableListOf<Throwable>()
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            // Uncaught exceptions are collected instead of ending the run. The previous handler is
            // put back in finally.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
            try {
                val intent = TransactionLinkResolver(app, app)(Uri.parse("fril://transaction/42"))
                // The screen is set up and torn down straight away, while its user fetch is still
                // waiting.
                Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().pause().stop().destroy()
                // Anything the teardown or the cancelled fetch posts to the main thread runs
                // before the assertion.
                shadowOf(Looper.getMainLooper()).idle()
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(handler)
            }
            assertEquals(emptyList<Throwable>(), crashes)
        }
    }
}
