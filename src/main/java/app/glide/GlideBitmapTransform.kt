package app.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Scales a photo down so that its longer side is at most [GlideCacheStrategy.MAX_SIDE], keeping
 * the aspect ratio; smaller photos pass unchanged. The requested size is ignored, as the photo is
 * loaded at its original size for upload. It holds the limit where the decoder has not applied
 * [GlideCacheStrategy.cacheStrategy] (a source that is not decoded from a stream).
 */
class GlideBitmapTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val maxSide = GlideCacheStrategy.MAX_SIDE
        if (maxOf(toTransform.width, toTransform.height) <= maxSide) {
            return toTransform
        }
        return TransformationUtils.centerInside(pool, toTransform, maxSide, maxSide)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is GlideBitmapTransform

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "app.glide.GlideBitmapTransform"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
