package jp.co.ixralia.fril.ui.commentlist

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import java.time.Instant
import jp.co.ixralia.fril.FrilApplication
import model.item.Item
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import stubs.api.CommentEndpoints
import testing.serveTheApp
import testing.startFacebookSdk

// The comment list on the program's own graph: its view model's trackers, item formatter and API
// come from FrilApplication's app component.
@RunWith(RobolectricTestRunner::class)
class CommentListOnAppTest {
    private val stub = ApiStubServer.start().apply { items[100L] = ApiStubServer.Item(100L, 7, "Bag", 1200, 0, "h100") }

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun listsTheItemsCommentsFromTheApi() {
        stub.comments.comments += CommentEndpoints.Comment(50L, 100L, CommentEndpoints.User(7, "seller"), "Welcome", Instant.now())
        val item = Item().apply { itemId = 100L; name = "Bag" }
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentListActivity::class.java).putExtra("item", item)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[CommentListViewModel::class.java]
        testing.waitFor { vm.state.comments.isNotEmpty() }
        assertEquals("Welcome", vm.state.comments[0].name)
    }
}
