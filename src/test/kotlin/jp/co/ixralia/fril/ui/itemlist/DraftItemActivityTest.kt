/*
 * Tests the drafts screen in Robolectric. It covers drafts saved on the device through the local
 * draft repository and drafts held by the API server, shown as two tabs of DraftsViewModel. Each
 * test saves its local drafts first, then resolves a drafts link into the intent and builds the
 * activity. It then polls tabStates, where index 0 is the local tab and 1 the remote one, and
 * reaches the remote tab by clicking the "REMOTE" text.
 */
package jp.co.ixralia.fril.ui.itemlist

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.component.DraftItemLinkResolver
import app.draft.DraftsViewModel
import app.itemdetail.ItemDraft
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import stubs.api.RemoteDraftEndpoints
import testing.clickInAnyWindow
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class DraftItemActivityTest {
    private val app = RuntimeEnvironment.getApplication() as FrilApplication
    /**
     * The remote draft 3 carries 7, the same number set as the current user id. Both tests expect
     * exactly this draft, "Red scarf", on the remote tab.
     */
    private val stub = ApiStubServer.start().apply {
        reviews.currentUserId = 7
        remoteDrafts.drafts[3L] = RemoteDraftEndpoints.Draft(3L, 7, "Red scarf", "", 900)
    }

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    @Test
    fun aDraftSavedOnTheDeviceShowsInTheListThatTheRouteOpens() {
        // Built from the app's AppComponent entry point; drafts saved here are expected to show in
        // the screen's local tab.
        val drafts = AppComponent.createLocalDraftRepository(EntryPoints.get(app, AppComponent::class.java))
        runBlocking {
            // getOrThrow makes a failed save fail the test at once instead of leaving a shorter
            // list to time out on.
            drafts.save(ItemDraft(localDraftId = "a", title = "Old coat", description = "", price = 1200)).getOrThrow()
            drafts.save(ItemDraft(localDraftId = "b", title = "Blue bag", description = "", price = 800)).getOrThrow()
        }

        // The resolver turns the drafts url into the intent a link would open, so the screen
        // starts the way the route starts it.
        val intent = DraftItemLinkResolver(app)(Uri.parse("https://example.invalid/drafts"))
        val activity = Robolectric.buildActivity(DraftItemActivity::class.java, intent).setup().get()
        val local = ViewModelProvider(activity)[DraftsViewModel::class.java].tabStates
        // Both saves finished before the activity was built, so the wait ends once the two rows
        // are loaded.
        testing.waitFor { local[0].items.size >= 2 }

        // Newest first.
        assertEquals(listOf("Blue bag", "Old coat"), local[0].items.map { (it as ItemDraft).title })
        // Loading must be over once the rows are in.
        assertTrue(!local[0].isLoading)

        // The server tab lists the user's drafts on the server.
        testing.clickText(testing.allSemanticsNodes(activity.window.decorView), "REMOTE")
        // The remote tab is only checked after the click has selected it.
        testing.waitFor { local[1].items.isNotEmpty() }
        // Remote rows are Item values, not ItemDraft, so the cast differs from the local tab's.
        assertEquals(listOf("Red scarf"), local[1].items.map { (it as app.itemdetail.Item).itemName })
    }

    @Test
    fun aLocalAndARemoteDraftAreDeletedFromTheList() {
        val drafts = AppComponent.createLocalDraftRepository(EntryPoints.get(app, AppComponent::class.java))
        runBlocking { drafts.save(ItemDraft(localDraftId = "a", title = "Old coat", description = "", price = 1200)).getOrThrow() }
        val intent = DraftItemLinkResolver(app)(Uri.parse("https://example.invalid/drafts"))
        val activity = Robolectric.buildActivity(DraftItemActivity::class.java, intent).setup().get()
        val tabs = ViewModelProvider(activity)[DraftsViewModel::class.java].tabStates

        // A row's tap offers edit or delete; delete asks to confirm.
        fun delete(title: String) = listOf(title, "Delete", "Yes").forEach { waitFor { runCatching { clickInAnyWindow(it) }.isSuccess } }

        // Each of the three clicks in delete is retried until clickInAnyWindow stops throwing,
        // since the menu and the confirmation appear in windows of their own only after the
        // previous click.
        waitFor { tabs[0].items.isNotEmpty() }
        delete("Old coat")
        waitFor { tabs[0].items.isEmpty() }
        // Checks the repository itself, so the row did not just leave the list while the draft
        // stayed saved.
        assertTrue(runBlocking { drafts.getDrafts().getOrThrow() }.isEmpty())

        testing.clickText(testing.allSemanticsNodes(activity.window.decorView), "REMOTE")
        waitFor { tabs[1].items.isNotEmpty() }
        delete("Red scarf")
        waitFor { tabs[1].items.isEmpty() }
        // The server's draft map is empty, so the delete request reached it.
        assertTrue(stub.remoteDrafts.drafts.isEmpty())
    }
}
