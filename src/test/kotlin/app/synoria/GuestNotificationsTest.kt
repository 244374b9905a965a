/*
 * Runs MainActivity as a guest, with no authentication saved, against the stub API and a second
 * loopback HTTP server that records each requested path. The notification tab is checked for four
 * things: paging the official list, the unread count dropping to zero, fetching the picture from
 * its image address, and starting the right activity on a tap. init fills the stub before any
 * activity exists, and @After stops both servers.
 */
package app.synoria

import android.net.Uri
import app.component.AppComponent
import com.sun.net.httpserver.HttpServer
import dagger.hilt.EntryPoints
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.start.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.NotificationEndpoints
import testing.clickText
import testing.semanticsNodes
import testing.serveTheApp
import testing.texts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class GuestNotificationsTest {
    private val stub = ApiStubServer.start()
    // The notifications' pictures: the paths asked for.
    private val fetched = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system choose a free port, which is read back through images.address.port. A
     * backlog of 0 uses the system default.
     */
    private val images = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // Every request is answered with 404 and no body (length -1). The test needs only the
        // recorded path, not the picture.
        createContext("/") { ex -> fetched += ex.requestURI.path; ex.sendResponseHeaders(404, -1); ex.close() }
        start()
    }

    init {
        testing.startFacebookSdk()
        stub.serveTheApp()
        // With a page size of 2, three notifications form two pages: (3, 2) and then (1).
        stub.notifications.pageSize = 2
        // Only id 1 gets an app link, and ids 2 and 3 get web addresses.
        stub.notifications.notifications["official"] = (1L..3L).map {
            NotificationEndpoints.Notification(it, 5, "News $it", "", if (it == 1L) "fril://item/h1" else "https://example.test/news/$it", null)
        }.toMutableList()
        // The newest has a message and a picture.
        stub.notifications.notifications["official"]!![2] = stub.notifications.notifications["official"]!![2]
            .copy(message = "Spring sale", imageUrl = "http://127.0.0.1:${images.address.port}/news/3.png")
    }

    @After
    fun stop() {
        // stop(0) closes the image server without waiting for open exchanges.
        images.stop(0)
        stub.stop()
    }

    @Test
    fun aGuestsNotificationTabPagesThroughTheGuestListMarksItSeenAndATapOpensItsPageOrItsAppLink() {
        testing.pauseMainScreenFrames()
        val app = RuntimeEnvironment.getApplication()
        // The unread count source is taken from the app's Hilt component through AppComponent.
        val unread = EntryPoints.get(app, AppComponent::class.java).unreadCountSourceProvider.get()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup().get()
        // All three official notifications count as unread before the tab opens.
        waitFor { unread.value?.official == 3 }

        main.binding.bottomNav.selectedItemId = R.id.navigation_notification
        waitFor { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is TabsFragment }
        val view = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView()
        // The first page (3, 2) fills less than the screen, so its end asks for the next one (1).
        waitFor { texts(semanticsNodes(view)).containsAll(listOf("News 3", "News 2", "News 1")) }
        // The newest id shown becomes the last seen: nothing stays unread. The last page asks for no other.
        waitFor { unread.value?.official == 0 }
        // The filter keeps only the notification rows, which appear newest first.
        assertEquals(listOf("News 3", "News 2", "News 1"), texts(semanticsNodes(view)).filter { it.startsWith("News") })
        // The row's picture is fetched from the notification's image address, not from its message.
        waitFor { "/news/3.png" in fetched }

        clickText(semanticsNodes(view), "News 2")
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("https://example.test/news/2", shadowOf(main).nextStartedActivity.getStringExtra("url"))
        // An app link goes to the app's router: the item's link is viewed (item detail takes it).
        clickText(semanticsNodes(view), "News 1")
        // nextStartedActivity took the previous intent off the queue, so this wait sees only the
        // intent started by the second tap.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // The app link arrives as the intent's data, not as a "url" extra.
        assertEquals(Uri.parse("fril://item/h1"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun aGuestWithoutNotificationsSeesTheEmptyText() {
        // Empties the list that init filled, before the activity loads it.
        stub.notifications.notifications["official"]!!.clear()
        testing.pauseMainScreenFrames()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.navigation_notification
        waitFor { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is TabsFragment }
        val view = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView()
        waitFor { main.getString(R.string.notification_empty_text) in texts(semanticsNodes(view)) }
    }
}
