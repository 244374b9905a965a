/*
 * Drives the listing form's photo row with Robolectric's activity shadow. A tap on a filled slot
 * must start the photo editor for that photo's index, and the editor's returned file must replace
 * the photo. A tap on an empty slot must lead through the source dialog and the picker to the crop
 * screen. Each started activity is caught with peekNextStartedActivityForResult and answered with
 * receiveResult, which hands the result back to the form.
 */
package jp.co.ixralia.fril.ui.additem

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import app.imagepicker.ListingEditFragment
import java.io.File
import ly.img.android.pesdk.backend.model.EditorSDKResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.clickNode
import testing.nodeShowing
import testing.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class ListingPhotoEditTest : ListingPickers() {
    // The photo row's slots: the photos, then empty slots up to ten.
    private fun ListingEditFragment.thumbnails() =
        semanticsNodes(view).firstOrNull { SemanticsProperties.HorizontalScrollAxisRange in it.config }?.children.orEmpty()

    // A tap on the form's photo opens it in the photo editor; the editor's exported file takes the
    // photo's place in the form.
    @Test
    fun aTappedPhotoOpensInTheEditorWhoseResultReplacesIt() {
        val form = openForm()
        // The file holds one byte only so that it exists on disk; later checks compare its path,
        // not its content.
        val photo = File(form.requireContext().cacheDir, "shirt.jpg").apply { writeBytes(byteArrayOf(1)) }
        form.listing.uiState.images.addFilePaths(listOf(photo.path))
        // Waiting for all ten slot nodes makes sure the row is composed before the counter is read
        // and a slot is tapped.
        waitFor { form.thumbnails().size == 10 }
        // The row's counter: one photo of ten.
        waitFor { nodeShowing(semanticsNodes(form.view), "1 / 10") != null }
        // The predicate accepts any node, so the first slot is tapped, which is the photo just
        // added at index 0.
        clickNode(form.thumbnails()) { true }

        val shadow = shadowOf(form.requireActivity())
        lateinit var editor: Intent
        // peek leaves the intent queued, and the same intent is the one answered by receiveResult
        // below.
        waitFor { shadow.peekNextStartedActivityForResult()?.also { editor = it.intent } != null }
        assertEquals("jp.co.ixralia.fril.ui.additem.FrilPhotoEditorActivity", editor.component?.className)
        // The default of -1 makes this check fail if the editor is started without an index extra.
        assertEquals(0, editor.getIntExtra("extra_photo_editor_file_index", -1))

        val edited = File(form.requireContext().cacheDir, "edited.jpg")
        // The result names the same index 0 as the request, and the status goes in as the ordinal
        // of EXPORT_DONE.
        shadow.receiveResult(
            editor,
            Activity.RESULT_OK,
            Intent().putExtra(EditorSDKResult.STATUS, EditorSDKResult.Status.EXPORT_DONE.ordinal)
                .putExtra(EditorSDKResult.RESULT_URI, Uri.fromFile(edited))
                .putExtra("extra_photo_editor_file_index", 0),
        )
        // The edited file is never written; only its absolute path has to take the original's
        // place.
        waitFor { form.listing.uiState.images.filePaths == listOf(edited.absolutePath) }
        assertTrue(form.listing.isImageModified)
    }

    // A tap on an empty slot offers the picker's sources; the gallery's picks go on to the crop
    // screen.
    @Test
    fun anEmptySlotsGalleryPicksGoToTheCropScreen() {
        val form = openForm()
        shadowOf(form.requireActivity().application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        waitFor { form.thumbnails().size == 10 }
        // With no photos every slot is empty, so the first node is an empty slot.
        clickNode(form.thumbnails()) { true }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 0L)

        val shadow = shadowOf(form.requireActivity())
        lateinit var picker: Intent
        waitFor { shadow.peekNextStartedActivityForResult()?.also { picker = it.intent } != null }
        // Taking the picker's intent off the queue makes the next peek wait for a newly started
        // activity instead of finding the picker again.
        shadow.nextStartedActivityForResult
        val photo = File(form.requireContext().cacheDir, "shirt.jpg").apply { writeBytes(byteArrayOf(1)) }
        // The picker's picks come back as a Uri list under image_picker_path, and one file is
        // enough to go on to cropping.
        shadow.receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("image_picker_path", arrayListOf(Uri.fromFile(photo))))
        lateinit var crop: Intent
        waitFor { shadow.peekNextStartedActivityForResult()?.also { crop = it.intent } != null }
        assertEquals(CropActivity::class.java.name, crop.component?.className)
    }
}
