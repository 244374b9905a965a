/*
 * Checks that saving a server draft again from its form writes back to the server. Draft 5 with
 * two uploaded photos is seeded in the stub from the ListingPickers base, and the editor opens it
 * directly by id. The title is edited through the form's UI state rather than the semantics tree.
 * After the identity notice is dismissed, the second save tap must update draft 5's title while
 * its price and both photo slots stay.
 */
package jp.co.ixralia.fril.ui.additem

import android.graphics.Bitmap
import androidx.compose.ui.text.input.TextFieldValue
import app.auth.AuthenticationRepository
import app.imagepicker.ListingEditFragment
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.RemoteDraftEndpoints
import user.Authentication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditRemoteDraftSaveTest : ListingPickers() {
    // A server draft saved again from its form is saved on the server, not on the device, and keeps its photos,
    // which the form loads from the server.
    @Test
    fun aServerDraftsSaveDraftButtonSavesItOnTheServer() {
        stub.reviews.currentUserId = 7
        stub.remoteDrafts.drafts[5] = RemoteDraftEndpoints.Draft(5, 7, "Red scarf", "Silk", 1800, 5, 1, 2, 1, 1)
        val photo = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // Both slots hold the same 8x8 JPEG bytes under keys 1 and 2.
        stub.remoteDrafts.uploadedImages[5] = mutableMapOf(1 to photo, 2 to photo)
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        // Opens the editor directly with createIntent rather than through the drafts list.
        val activity = Robolectric.buildActivity(EditRemoteDraftActivity::class.java, EditRemoteDraftActivity.createIntent(app, 5)).setup().get()
        val form = { activity.supportFragmentManager.findFragmentByTag("itemFragment") as? ListingEditFragment }
        // The form fragment may not exist yet, so the cast and every step are null-safe until the
        // title has loaded.
        waitFor { form()?.listing?.uiState?.textFields?.titleField?.value?.text == "Red scarf" }
        // Two image paths show that both server photos were loaded into the form.
        waitFor { form()!!.listing.uiState.images.imagePaths.size == 2 }
        val title = form()!!.listing.uiState.textFields
        // The field is replaced with a copy holding a new TextFieldValue, which changes the title
        // as typing would.
        title.titleField = title.titleField.copy(value = TextFieldValue("Red silk scarf"))
        val save = app.getString(R.string.name_save_to_draft_button)
        // The first tap is met by the once-only identity notice (shown once its flag is cleared); the next one saves.
        form()!!.click(save)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        form()!!.click(save)
        // Only a matching title on draft 5 in the stub ends the wait, which shows the save went to
        // the server.
        waitFor { stub.remoteDrafts.drafts[5]?.title == "Red silk scarf" }
        assertEquals(1800, stub.remoteDrafts.drafts[5]!!.price)
        // The key set is still 1 and 2, so saving neither removed nor added photos.
        assertEquals(setOf(1, 2), stub.remoteDrafts.uploadedImages[5]!!.keys)
    }
}
