/*
 * Checks the channel screen opened from a channel deep link against a stub API server. The stub
 * holds four items and one channel of three, and pages two items at a time. The test reads the
 * hosted ChannelFragment's semantics texts until the whole channel is shown. It also checks that a
 * channel id that is not positive ends the screen with a toast.
 */
package jp.co.ixralia.fril.ui.search

import android.net.Uri
import app.ChannelIntentFactory
import app.hilt.fragment.ChannelFragment
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStubServer
import stubs.api.ChannelEndpoints
import testing.semanticsNodes
import testing.serveTheApp
import testing.shownOnScreen
import testing.texts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ChannelActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[1L] = ApiStubServer.Item(1L, 7, "Scarf", 1200, 0, "h1")
        items[2L] = ApiStubServer.Item(2L, 7, "Hat", 900, 1, "h2")
        items[3L] = ApiStubServer.Item(3L, 8, "Bag", 3000, 0, "h3")
        items[4L] = ApiStubServer.Item(4L, 7, "Cap", 800, 0, "h4")
        // Channel 5 holds items 1, 2 and 4; item 3, Bag, is on the server but outside the channel.
        channels.channels[5] = ChannelEndpoints.Channel("Summer picks", listOf(1L, 2L, 4L))
        // Two items a page: the grid's end shows with the first page, so the second one follows.
        channels.pageSize = 2
    }

    init {
        // The app's host setting points its API at the stand-in; the app graph injects the screen.
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    /**
     * Flattens the texts of the fragment view's semantics nodes so their order can be compared.
     */
    private fun texts(fragment: ChannelFragment): List<String> = texts(semanticsNodes(fragment.requireView()))

    @Test
    fun theChannelLinkShowsTheChannelsItems() {
        val intent = ChannelIntentFactory(RuntimeEnvironment.getApplication())(Uri.parse("fril://channel/5"))
        val activity = Robolectric.buildActivity(ChannelActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as ChannelFragment
        // The activity title only becomes the channel's name once the server has answered.
        waitFor { activity.title == "Summer picks" }

        // The channel's items, newest first, over two pages; the server's other item is not in the channel.
        waitFor { texts(fragment).containsAll(listOf("Cap", "Hat", "Scarf")) }
        // Keeping Bag in the filter set makes the assertion fail if Bag shows up. With ids 4, 2
        // and 1 at two a page, Cap and Hat come on the first page and Scarf on the second.
        assertEquals(listOf("Cap", "Hat", "Scarf"), texts(fragment).filter { it in listOf("Cap", "Hat", "Scarf", "Bag") })
        shownOnScreen(fragment.requireView())
    }

    @Test
    fun aNonPositiveIdToastsAndFinishes() {
        // Id 0 is put into the intent directly, without a link, to reach the non-positive case.
        val intent = ChannelActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 0)
        val activity = Robolectric.buildActivity(ChannelActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.error_load_channel_detail), ShadowToast.getTextOfLatestToast())
    }
}
