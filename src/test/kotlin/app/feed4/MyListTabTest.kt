@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.feed4

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthenticationRepository
import com.sun.net.httpserver.HttpServer
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.start.MainActivity
import java.time.Duration
import mylist.model.SectionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStubServer
import stubs.api.FollowEndpoints
import stubs.api.ProfileEndpoints
import stubs.api.RecentlyViewedEndpoints
import stubs.api.SavedSearchEndpoints
import testing.composeRoots
import testing.serveTheApp
import testing.startFacebookSdk
import testing.waitFor
import user.Authentication

/**
 * The home screen's my-list tab, which only a signed-in user has (one class a JVM: compose-screens),
 * on a screen tall enough for all its sections to show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MyListTabTest {
    private val stub = ApiStubServer.start().apply {
        profiles.users[8] = ProfileEndpoints.User(8, "taro")
        items[1L] = ApiStubServer.Item(1, 9, "red bag", 1000, 0, "h1")
        items[2L] = ApiStubServer.Item(2, 9, "blue cap", 2000, 0, "h2")
        items[3L] = ApiStubServer.Item(3, 8, "green hat", 3000, 0, "h3")
        likes += 1L
        recentlyViewed.views += RecentlyViewedEndpoints.View(1, 2)
        savedSearches.searches += SavedSearchEndpoints.SavedSearch(5, "scarf", 0)
        reviews.currentUserId = 7
        follows.follows += FollowEndpoints.Follow(1, 7, 8)
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        testing.pauseMainScreenFrames()
        startFacebookSdk()
        stub.serveTheApp(web = true)
    }

    @After
    fun stop() = stub.stop()

    private fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> = composeRoots(view).flatMap { root ->
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
    }

    private fun names(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The laid-out node showing [text] (pages the pager keeps aside have empty bounds). */
    private fun node(view: View, text: String, merged: Boolean = false) =
        nodes(view, merged).firstOrNull { text in names(it) && !it.boundsInWindow.isEmpty }

    private fun tap(view: View, text: String) = node(view, text, merged = true)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** The sections in the order of their titles down the window. */
    private fun sectionOrder(view: View): List<SectionType> {
        val tops = SectionType.entries.associateWith { node(view, app.getString(it.titleResId))?.boundsInWindow?.top }
        return tops.filterValues { it != null }.keys.sortedBy { tops[it] }
    }

    /** The windows on the screen: the activity's and its dialogs'. */
    @Suppress("UNCHECKED_CAST")
    private fun windows() = android.view.WindowManagerGlobal.getInstance().let { wm ->
        wm.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wm) as List<View>
    }

    @Test
    fun aMembersMyListTabShowsItsSectionsFromTheServerInTheOrderThatTheOrderSettingSaves() {
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        // The followed users' items are not served at first, so that section's load fails.
        val server = ApiStubServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(stub) as HttpServer
        server.removeContext("/api/users/me/follows/items")
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup().get()
        val screen = main.window.decorView
        waitFor { node(screen, "マイリスト") != null }
        tap(screen, "マイリスト")
        // The failed section shows the load error message (string id 2131952450); served again, its retry loads it.
        waitFor { node(screen, "red bag") != null && node(screen, app.getString(2131952450)) != null }
        listOf("/api/v3/likes/items", "/api/v3/comments/items").forEach(server::removeContext)
        stub.myList.register(server)
        tap(screen, main.getString(R.string.retry))
        // The saved search, the liked item, the viewed item and the followed user with the item the user sells.
        waitFor { listOf("-scarf", "red bag", "blue cap", "taro", "green hat").all { node(screen, it) != null } }
        assertEquals(SectionType.defaultOrder, sectionOrder(screen))
        // The main screen reported the app's version for the member.
        waitFor { stub.devices.androidVersions[7] == "8.38.0" }

        tap(screen, main.getString(R.string.order_setting))
        val first = main.getString(SectionType.defaultOrder[0].titleResId)
        waitFor { node(windows().last(), main.getString(R.string.order_setting_title)) != null && node(windows().last(), first) != null }
        val dialog = windows().last()
        // The first section's drag handle, at the end of its row, is dragged below the second.
        val density = main.resources.displayMetrics.density
        val x = dialog.width - 28 * density
        val y = node(dialog, first)!!.boundsInWindow.center.y
        val start = SystemClock.uptimeMillis()
        for (step in 0..9) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 9 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(start, start + step * 50L, action, x, y + minOf(step, 8) * 10 * density, 0)
            dialog.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
        }
        tap(dialog, main.getString(R.string.save))

        // The dialog closes and the tab shows its sections in the saved order.
        val moved = listOf(SectionType.defaultOrder[1], SectionType.defaultOrder[0]) + SectionType.defaultOrder.drop(2)
        waitFor { dialog !in windows() && sectionOrder(screen) == moved }
    }
}
