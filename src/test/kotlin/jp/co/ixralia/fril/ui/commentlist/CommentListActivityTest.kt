/*
 * Robolectric tests of CommentListActivity for item 100 on the stub server, with the signed-in
 * user saved into the app's authentication repository before the activity is built. The first test
 * drives the view model through CommentActionHandler and checks the posted reply, the analytics
 * event, the comment-count bus event, the result code and the profile launch. The second clicks
 * through a row's Compose menu to delete a comment and checks that the server's list ends empty.
 */
package jp.co.ixralia.fril.ui.commentlist

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthenticationRepository
import app.callback.AnalyticsClient
import app.commentlist.CommentActionHandler
import app.commentlist.CommentListEvent
import app.component.AppComponent
import dagger.hilt.EntryPoints
import editevents.EditEvent
import java.time.Instant
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.item.Item
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.CommentEndpoints
import testing.clickInAnyWindow
import testing.clickNode
import testing.pauseMainScreenFrames
import testing.semanticsNodes
import testing.serveTheApp
import testing.startFacebookSdk
import testing.texts
import testing.waitFor
import user.Authentication

@RunWith(RobolectricTestRunner::class)
class CommentListActivityTest {
    private val seller = CommentEndpoints.User(7, "seller")
    private val buyer = CommentEndpoints.User(9, "buyer")
    /**
     * Item 100 is sold by user 7, the seller defined above.
     */
    private val stub = ApiStubServer.start().apply { items[100L] = ApiStubServer.Item(100L, seller.id, "Bag", 1200, 0, "h100") }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    // Opened as the item detail opens it; the screen's view model comes from the activity graph.
    @Test
    fun listsTheItemsCommentsPostsAReplyAndOpensTheCommentersProfile() {
        stub.comments.comments += CommentEndpoints.Comment(50L, 100L, seller, "Welcome", Instant.now())
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-9", buyer.id, null))
        // The server's acting user matches the saved authentication, buyer id 9, so posted
        // comments are attributed to the buyer.
        stub.comments.user = buyer
        // Synchronized because the collector runs on GlobalScope and may append from another
        // thread while the test reads the list.
        val sent = java.util.Collections.synchronizedList(mutableListOf<EditEvent>())
        val bus = EntryPoints.get(app, AppComponent::class.java).busEventRepository()
        // UNDISPATCHED starts collecting at once, before the activity exists, so no event is
        // missed. The job is cancelled after the check.
        val collecting = GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { bus.events.collect { sent += it } }
        val item = Item().apply { itemId = 100L; name = "Bag" }
        val intent = Intent(app, CommentListActivity::class.java).putExtra("item", item).putExtra("request_focus", false)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[CommentListViewModel::class.java]
        waitFor { vm.state.comments.size == 1 }
        // sentEvents is shared across the whole process, so only events recorded after this count
        // are checked.
        val before = AnalyticsClient.sentEvents.size

        // The handler gets finish() as its close action, plus the screen's own view model.
        val handler = CommentActionHandler({ activity.finish() }, vm)
        // The reply click fills the text field with the addressed name, "seller様\n", so the sent
        // text becomes "seller様\nIs it new?".
        handler(CommentListEvent.ReplyClickEvent(vm.state.comments[0]))
        handler(CommentListEvent.SendClickEvent(vm.state.textFieldValue.text + "Is it new?"))
        waitFor { vm.state.comments.size == 2 }
        // The newest comment comes first, and name holds each comment's text in this list.
        assertEquals(listOf("seller様\nIs it new?", "Welcome"), vm.state.comments.map { it.name })
        // The post is logged with KARTE and told to the screens showing the item's comment count.
        assertEquals(listOf("post_comment"), AnalyticsClient.sentEvents.drop(before).map { it.eventName.value }.filter { it == "post_comment" })
        // A count of 2 is the one existing comment plus the reply.
        waitFor { sent.lastOrNull() == EditEvent.CommentCountChanged(100L, 2) }
        collecting.cancel()
        // RESULT_FIRST_USER is expected once the comment count has changed.
        waitFor { shadowOf(activity).resultCode == Activity.RESULT_FIRST_USER }

        // comments[1] is the original "Welcome" comment, so the profile opened must be the
        // seller's.
        handler(CommentListEvent.NameClickEvent(vm.state.comments[1]))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component?.className)
        assertEquals(seller.id, started.getIntExtra(ProfileActivity.EXTRA_USER_ID, 0))
    }

    // The seller deletes a buyer's comment on their item from the row's menu (the stand-in lets the item's seller delete).
    @Test
    fun theSellerDeletesABuyersCommentFromItsMenu() {
        stub.comments.comments += CommentEndpoints.Comment(51L, 100L, buyer, "Is it new?", Instant.now())
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", seller.id, null))
        stub.comments.user = seller
        val item = Item().apply { itemId = 100L; name = "Bag" }
        val intent = Intent(app, CommentListActivity::class.java).putExtra("item", item).putExtra("request_focus", false)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        waitFor { "Is it new?" in texts(semanticsNodes(screen)) }

        // The open menu's pop-up polls its place every frame; paused frames let each wait step give one.
        pauseMainScreenFrames()
        // The menu button is matched by a content description that contains this string resource.
        val menu = activity.getString(R.string.sign_up)
        clickNode(semanticsNodes(screen)) { menu in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The delete entry is in the pop-up's own window, so the click is retried until that
        // window exists.
        waitFor { runCatching { clickInAnyWindow(activity.getString(R.string.delete)) }.isSuccess }
        waitFor { "Is it new?" !in texts(semanticsNodes(screen)) }
        // The server's list is empty afterwards, which shows the delete request reached it.
        assertEquals(emptyList<CommentEndpoints.Comment>(), stub.comments.comments)
        waitFor { shadowOf(activity).resultCode == Activity.RESULT_FIRST_USER }
    }
}
