/*
 * Drives the listing pre-page's album flow under Robolectric, from a click on the choose-photos
 * button to a filled listing form. The button shows a menu, and its second entry starts the image
 * picker for a result. The picker's returned uri starts the crop screen, and the crop's result
 * opens the listing edit form. Each hop is taken with startedForResult and answered with
 * receiveResult, so the steps must run in this order. The click and fragment helpers come from
 * ListingPrePage.
 */
package app.button

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.imagepicker.ListingEditFragment
import app.listing2.ListingViewModel
import java.io.File
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.CropActivity
import jp.co.ixralia.fril.ui.gallery.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ListingPrePageAlbumTest : ListingPrePage() {
    // The album button's menu offers the picker's sources; its gallery entry opens the album
    // picker, whose picks, cropped, open the form with them.
    @Test
    fun theAlbumButtonsPicksOpenTheFormWithThem() {
        // The image-read permission is granted on the shadow application before the click, so the
        // flow under test runs with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        click(PRE_PAGE, activity.getString(R.string.listing_pre_page_choose_photos))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The menu's entries must equal, in order, the string array with that resource id; each
        // adapter item is read by position.
        assertEquals(activity.resources.getStringArray(2130903043).toList(), List(menu.adapter.count) { menu.adapter.getItem(it) })
        // Position 1 is the menu's second entry; the view is null and the id 0 because only the
        // position is used here.
        menu.performItemClick(null, 1, 0L)

        val picker = startedForResult()
        assertEquals(ImagePickerActivity::class.java.name, picker.component?.className)
        // An 8×8 bitmap compressed as JPEG at quality 90 gives the picker a real image file in the
        // cache directory to return.
        val photo = File(activity.cacheDir, "shirt.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The picker's result carries the chosen files as a Uri list under "image_picker_path",
        // here holding one file.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("image_picker_path", arrayListOf(Uri.fromFile(photo))))
        val crop = startedForResult()
        assertEquals(CropActivity::class.java.name, crop.component?.className)
        // The crop screen writes the cropped photo into its output.
        crop.getParcelableArrayListExtra("output", Uri::class.java)!!.forEach { photo.copyTo(File(it.path!!), overwrite = true) }
        // The crop result is answered with no data intent, so the form has only the file written
        // to the output uris above.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null)

        // Waits up to 15 seconds for the fragment tagged itemFragment to have a view before its
        // view model is read.
        waitFor(15_000) { (fragment("itemFragment") as? ListingEditFragment)?.view != null }
        val form = ViewModelProvider(fragment("itemFragment")!!)[ListingViewModel::class.java]
        // The form must end with exactly one image path, the single photo picked.
        waitFor(15_000) { form.uiState.images.filePaths.size == 1 }
    }
}
