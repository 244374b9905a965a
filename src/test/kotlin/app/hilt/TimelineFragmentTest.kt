@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.hilt

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import stubs.api.TimelineEndpoints
import testing.clickNode
import testing.semanticsNodes
import testing.serveTheApp
import testing.startFacebookSdk
import testing.texts

@RunWith(RobolectricTestRunner::class)
class TimelineFragmentTest {
    init {
        startFacebookSdk()
    }

    private val stub = ApiStubServer.start().apply {
        for (id in 1L..3L) items[id] = ApiStubServer.Item(id, 3, "item$id", 1000 * id.toInt(), 0, "h$id")
        timelines.categories += mapOf(1L to 10001, 2L to 10005, 3L to 10001)
        timelines.banners["current"] = TimelineEndpoints.Banner(7, "${baseUrl}sale")
    }

    init { stub.serveTheApp(web = true) }

    @After
    fun stop() = stub.stop()

    /** The names the fragment's screen shows, as text or as descriptions. */
    private fun shownNames(fragment: TimelineFragment): Set<String> {
        val root = (fragment.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest ?: return emptySet()
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }.toSet()
    }

    /** The node (with its descendants merged) showing [text]. */
    private fun node(fragment: TimelineFragment, text: String) = semanticsNodes(fragment.view).firstOrNull { text in texts(it) }

    @Test
    fun theMainScreenShowsTheNewArrivalsTimelineOfTheServer() {
        testing.pauseMainScreenFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup()
        val main = controller.get()
        val fragment = main.supportFragmentManager.findFragmentByTag(TimelineFragment.TAG) as TimelineFragment

        val expected = setOf("item1", "item2", "item3")
        // A guest's first tab is the new-arrivals grid, loaded from the timeline on the first resume.
        testing.waitFor(15_000) { shownNames(fragment).containsAll(expected) }
        // The home frame fills the screen under the app bar, the bottom navigation over its foot.
        val binding = main.binding
        assertEquals(listOf(binding.appBar.bottom, binding.drawer.height, binding.bottomNav.height), listOf(binding.contentFrame.top, binding.contentFrame.bottom, binding.contentFrame.paddingBottom))

        // The timeline's banner (the one tap target without text) opens its page in the in-app web view.
        clickNode(semanticsNodes(fragment.view)) {
            listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.Role).all { key -> it.config.getOrNull(key) == null }
        }
        testing.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val page = shadowOf(main).nextStartedActivity
        assertEquals(listOf(WebViewActivity::class.java.name, stub.baseUrl + "sale"), listOf(page.component?.className, page.getStringExtra("url")))

        // Back on the screen, an item newer than the first one shown brings the new-items button,
        // which refreshes the list.
        stub.items[4L] = ApiStubServer.Item(4, 3, "item4", 4000, 0, "h4")
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        controller.start().resume()
        val newItems = main.getString(R.string.timeline_new_arrival)
        testing.waitFor { node(fragment, newItems) != null }
        node(fragment, newItems)!!.config[SemanticsActions.OnClick].action!!.invoke()
        testing.waitFor { "item4" in shownNames(fragment) }

        // A category tab shows the timeline of its category only.
        node(fragment, "メンズ")!!.config[SemanticsActions.OnClick].action!!.invoke()
        testing.waitFor { shownNames(fragment).intersect(expected) == setOf("item2") }

        // A guest's like leads to registration.
        clickNode(semanticsNodes(fragment.view)) { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }
        testing.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(StartRegistrationActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
