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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraftItemActivityTest {
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    @Test
    fun aDraftSavedOnTheDeviceShowsInTheListThatTheRouteOpens() {
        val drafts = AppComponent.createLocalDraftRepository(EntryPoints.get(app, AppComponent::class.java))
        runBlocking {
            drafts.save(ItemDraft(localDraftId = "a", title = "Old coat", description = "", price = 1200)).getOrThrow()
            drafts.save(ItemDraft(localDraftId = "b", title = "Blue bag", description = "", price = 800)).getOrThrow()
        }

        val intent = DraftItemLinkResolver(app)(Uri.parse("https://example.invalid/drafts"))
        val activity = Robolectric.buildActivity(DraftItemActivity::class.java, intent).setup().get()
        val local = ViewModelProvider(activity)[DraftsViewModel::class.java].tabStates
        testing.waitFor { local[0].items.size >= 2 }

        // Newest first.
        assertEquals(listOf("Blue bag", "Old coat"), local[0].items.map { (it as ItemDraft).title })
        assertTrue(!local[0].isLoading)
    }
}
