package app.fragment

import android.graphics.Bitmap
import android.os.Build
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Drops the gainmap (Ultra HDR) of a decoded photo, so a JPEG written from the bitmap holds only
 * its SDR image. Bitmaps without a gainmap, and those on releases before gainmaps, pass unchanged.
 */
class RemoveGainmapTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || !toTransform.hasGainmap()) {
            return toTransform
        }
        // The decoded bitmap may be shared with Glide's caches, so the gainmap goes from a copy.
        val copy = toTransform.copy(toTransform.config ?: Bitmap.Config.ARGB_8888, true)
        copy.gainmap = null
        return copy
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is RemoveGainmapTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "app.fragment.RemoveGainmapTransformation"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
