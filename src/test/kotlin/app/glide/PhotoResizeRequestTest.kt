/*
 * Checks that a 1600 by 800 JPEG, loaded through the same Glide request chain the web view's photo
 * picker uses, arrives as a 1280 by 640 bitmap. The longest side is scaled down and the 2:1 aspect
 * is kept.
 */
package app.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.component.GlideRequestManager
import app.fragment.RemoveGainmapTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import org.junit.Assert.assertEquals
import android.app.Application
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Uses the platform's plain Application class as the test's application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoResizeRequestTest {

    @Test
    fun photoForUploadIsScaledToTheLongestSideLimit() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "large.jpg")
        // Writes the source photo as a JPEG at quality 90, with its long side of 1600 above the
        // 1280 the test expects.
        file.outputStream().use { Bitmap.createBitmap(1600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // Glide's callback sets this, and the wait below polls it.
        var loaded: Bitmap? = null
        // The chain the web view's photo picker builds before compressing a picked photo.
        (Glide.with(app) as GlideRequestManager).asBitmap()
            .load(Uri.fromFile(file))
            .disableTransition()
            .cloneOptions()
            .withTransform(GlideCacheStrategy.cacheStrategy)
            .transformAll(RemoveGainmapTransformation(), GlideBitmapTransform())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    loaded = resource
                }

                // There is nothing to release, because the test only keeps the reference in
                // loaded.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        // Polls until onResourceReady has stored the decoded bitmap.
        testing.waitFor(20_000, frameMillis = 0) { loaded != null }
        // Both sides shrink by the same factor: 1280 / 1600 = 0.8, and 800 × 0.8 = 640.
        assertEquals(1280, loaded!!.width)
        assertEquals(640, loaded!!.height)
    }
}
