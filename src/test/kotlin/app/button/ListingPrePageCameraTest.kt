package app.button

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import java.io.File
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.CropActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.assertShownApart

@RunWith(RobolectricTestRunner::class)
class ListingPrePageCameraTest : ListingPrePage() {
    // The camera button asks a camera app for a photo into a temporary uri, and crops what it took.
    @Test
    fun theCameraButtonsPhotoIsCropped() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        click(PRE_PAGE, activity.getString(R.string.listing_pre_page_take_photo))

        val camera = startedForResult()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The camera app writes its photo into the output uri, a file of the app's temporary images.
        File(activity.filesDir, "temporary_images/${photo.lastPathSegment}").outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)

        val crop = startedForResult()
        assertEquals(CropActivity::class.java.name, crop.component?.className)
        assertEquals(listOf(photo), crop.getParcelableArrayListExtra("source", Uri::class.java))
        // The crop screen shows its title and photo counter above the crop view.
        val screen = Robolectric.buildActivity(CropActivity::class.java, crop).setup().get()
        assertShownApart(screen.findViewById<View>(R.id.id_7f0a0293)!!, screen.findViewById<View>(R.id.id_7f0a0294)!!, screen.findViewById<View>(R.id.id_7f0a010f)!!)
        assertEquals("1/1", screen.findViewById<TextView>(R.id.id_7f0a0294)!!.text.toString())
    }
}
