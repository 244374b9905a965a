@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.hilt

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import analytics.EventParameter
import app.auth.AuthenticationRepository
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.start.MainActivity
import android.os.Looper
import android.view.View
import jp.co.ixralia.fril.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStubServer
import stubs.api.TimelineEndpoints
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import jp.co.ixralia.fril.ui.likeitemlist.LikedItemListActivity
import app.itemdetail.ItemId
import testing.clickNode
import testing.clickText
import testing.hostedViewModel
import testing.nodeShowing
import testing.semanticsNodes
import testing.serveTheApp
import testing.startFacebookSdk
import testing.trackedEvents
import testing.waitFor
import user.Authentication

@RunWith(RobolectricTestRunner::class)
// Tall enough to show the grid below the timeline's other sections.
@Config(qualifiers = "h1000dp")
class RecommendTabTest {
    init {
        startFacebookSdk()
    }

    private val app = RuntimeEnvironment.getApplication() as FrilApplication
    private val stub = ApiStubServer.start().apply {
        for (id in 1L..4L) items[id] = ApiStubServer.Item(id, 3, "item$id", 1000 * id.toInt(), 0, "h$id")
        // Four tagged items make the highlighted items' row; a liked item makes the liked items' row.
        for (id in 1L..4L) timelines.rtgs[id] = "rtg$id"
        likes += 1L
        timelines.homeBigBanners += TimelineEndpoints.Banner(5, "${baseUrl}sale")
        timelines.homeSmallBanners += TimelineEndpoints.Banner(6, "${baseUrl}small")
        timelines.placements["recommend"] = "feeds_app"
    }

    init { stub.serveTheApp(web = true) }

    @After
    fun stop() = stub.stop()

    // The grid's cell of that item: the last, below the rows of the timeline's other sections.
    private fun node(fragment: TimelineFragment, name: String): SemanticsNode? = semanticsNodes(fragment.view).lastOrNull { node ->
        name in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in node.config
    }

    @Test
    fun aSignedInUsersFirstTabIsTheRecommendFeedWhoseBannerAndItemsOpenWhoseHeartsPostLikesAndWhichALongPressOnHomeScrollsToItsTop() {
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        testing.pauseMainScreenFrames()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup().get()
        val fragment = main.supportFragmentManager.findFragmentByTag(TimelineFragment.TAG) as TimelineFragment
        waitFor { node(fragment, "item2") != null }
        // The grid's header stands above it.
        assertNotNull(nodeShowing(semanticsNodes(fragment.view), app.getString(R.string.string_7f1306bf)))

        val events = trackedEvents(hostedViewModel<app.feed6.TimelineViewModel>(fragment)!!, "ga4Tracker")
        node(fragment, "item2")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // Item detail takes the recommend timeline's address as its referer.
        assertEquals("${stub.baseUrl}api/v3/timelines/recommend", shadowOf(main).nextStartedActivity.getStringExtra("referer"))
        // The click is tracked with its page's feed placement, which labels that page "N/A".
        val click = events.single { it.label == "click_home_timeline_item" }.parameters.associate { it.key to (it as EventParameter.StringParameter).value }
        assertEquals(listOf("feeds_app", "N/A"), listOf(click["screen_gp2"], click["screen_gp3"]))

        // The home's big banner (the one tap target without text) opens its page in the in-app web view.
        clickNode(semanticsNodes(fragment.view)) {
            listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.Role).all { key -> it.config.getOrNull(key) == null }
        }
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val page = shadowOf(main).nextStartedActivity
        assertEquals(listOf(WebViewActivity::class.java.name, stub.baseUrl + "sale"), listOf(page.component?.className, page.getStringExtra("url")))
        // The small banner (the row's last such target, below the big banners) opens its page too.
        semanticsNodes(fragment.view).last { node ->
            SemanticsActions.OnClick in node.config && listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.Role).all { node.config.getOrNull(it) == null }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(stub.baseUrl + "small", shadowOf(main).nextStartedActivity.getStringExtra("url"))

        // A signed-in user's like goes to the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        clickNode(semanticsNodes(fragment.view)) { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }
        waitFor { synchronized(stub) { 4L in stub.likes } }

        // The liked items' row: its "see all" opens the liked items' list.
        clickText(semanticsNodes(fragment.view), app.getString(R.string.txt__see_all))
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LikedItemListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // The highlighted items' row (above the grid): a card opens its item.
        val item3Cells = semanticsNodes(fragment.view).filter { "item3" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config }
        assertEquals(2, item3Cells.size)
        item3Cells.first().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ItemId(3), shadowOf(main).nextStartedActivity.extras!!.get("item_id"))

        // Scrolled down, the shown list goes back to its top when the home tab is long-pressed.
        fun list() = semanticsNodes(fragment.view).first { SemanticsProperties.VerticalScrollAxisRange in it.config && !it.boundsInRoot.isEmpty }
        list().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100f)
        waitFor { list().config[SemanticsProperties.VerticalScrollAxisRange].value() > 0f }
        main.binding.bottomNav.findViewById<View>(R.id.navigation_home)!!.performLongClick()
        waitFor { list().config[SemanticsProperties.VerticalScrollAxisRange].value() == 0f }
    }
}
