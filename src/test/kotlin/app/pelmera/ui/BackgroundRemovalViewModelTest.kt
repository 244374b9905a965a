package app.pelmera.ui

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.common.internal.MlKitInitProvider
import java.io.File
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBitmapFactory
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.startFacebookSdk
import testing.waitFor

/**
 * The background removal as its view model runs it in the listing screen's graph (no screen built
 * opens it yet): a photo's plain background comes out transparent, and saving hands the result's
 * file back as an images-modified event, the source photo gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BackgroundRemovalViewModelTest.MediaBitmaps::class])
class BackgroundRemovalViewModelTest {
    /** Robolectric's MediaStore hands back a blank 100x100 bitmap; this decodes the file as the platform does. */
    @Implements(MediaStore.Images.Media::class)
    class MediaBitmaps {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(cr: ContentResolver, url: Uri): Bitmap = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    init {
        startFacebookSdk()
        // On a device ML Kit starts from the init provider its library's manifest declares.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, "jp.co.ixralia.fril.mlkitinitprovider")
    }

    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    @Test
    fun thePhotosBackgroundBecomesTransparentAndTheSavedResultIsHandedBack() {
        val photo = File(app.filesDir, "photo.png")
        val source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 10 until 30) for (y in 10 until 30) setPixel(x, y, Color.RED)
        }
        photo.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(AddItemActivity::class.java, AddItemActivity.IntentBuilder.createDefaultIntent(app))
            .setup().get()
        val viewModel = ViewModelProvider(activity)[BackgroundRemovalViewModel::class.java]

        viewModel.loadImage(photo.path)
        waitFor { viewModel.editorState.status.value == ProcessingStatus.SUCCEEDED }
        val result = viewModel.editorState.resultBitmap.value!!.asAndroidBitmap()
        assertEquals(0, Color.alpha(result.getPixel(2, 2)))
        assertEquals(Color.RED, result.getPixel(20, 20))

        ImageEditActionHandler(0, viewModel).invoke(ImageEditAction.Save)
        var event: ImageEditEvent? = null
        waitFor { event = event ?: viewModel.eventChannel.tryReceive().getOrNull(); event != null }
        assertTrue(File((event as ImageEditEvent.NotifyImagesModified).path).length() > 0)
        assertFalse(photo.exists())

        // A file that is no image shows the failure instead of crashing; the decoder gives null for
        // it, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val notAnImage = File(app.filesDir, "note.png").apply { writeText("not an image") }
        viewModel.loadImage(notAnImage.path)
        assertEquals(ProcessingStatus.FAILED, viewModel.editorState.status.value)
    }
}
