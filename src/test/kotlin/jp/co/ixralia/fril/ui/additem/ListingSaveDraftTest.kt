package jp.co.ixralia.fril.ui.additem

import androidx.compose.ui.text.input.TextFieldValue
import app.component.AppComponent
import app.garravio.TemporaryImageCleanup
import app.garravio.TemporaryImageRepository
import java.io.File
import jp.co.ixralia.fril.FrilApplication
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ListingSaveDraftTest : ListingPickers() {
    // The form's save-draft button keeps the new listing on the device; saving it again after an
    // edit replaces that draft rather than adding another. The draft's photo outlives the temporary
    // images that a completed listing clears.
    @Test
    fun theFormsSaveDraftButtonKeepsTheListingAsOneLocalDraft() {
        val app = RuntimeEnvironment.getApplication()
        val drafts = AppComponent.createLocalDraftRepository(EntryPoints.get(app, AppComponent::class.java))
        val saved = { runBlocking { drafts.getDrafts().getOrThrow() }.map { it.title } }
        stub.reviews.currentUserId = 7
        val form = openForm()
        val photo = TemporaryImageRepository(app as FrilApplication).createTempImageFile().apply { writeBytes(byteArrayOf(1)) }
        form.listing.uiState.images.addFilePaths(listOf(photo.path))
        val save = app.getString(R.string.name_save_to_draft_button)
        // The first tap is met by the once-only identity notice (shown once its flag is cleared); the next one saves.
        form.click(save)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        form.click(save)
        waitFor { saved() == listOf("Blue shirt") }

        val title = form.listing.uiState.textFields
        title.titleField = title.titleField.copy(value = TextFieldValue("Blue shirt, size M"))
        form.click(save)
        waitFor { saved() == listOf("Blue shirt, size M") }
        assertEquals(1, saved().size)
        TemporaryImageCleanup(TemporaryImageRepository(app)).cleanup()
        assertEquals(listOf(true), runBlocking { drafts.getDrafts().getOrThrow() }.single().images.map { File(it).exists() })
    }
}
