/*
 * Builds a tinted icon bitmap from two image sources: create draws the mask recoloured with the
 * given colour, then the base unchanged on top.
 */
package ly.img.android.pesdk.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * An icon shown in a color: the mask is filled with the color and the base is drawn over it.
 */
class ColorFillSource(private val mask: ImageSource, private val base: ImageSource) {

    fun create(color: Int): Bitmap {
        val maskBitmap = mask.bitmap
        val baseBitmap = base.bitmap
        // The size comes from the mask, else the base, else 1×1; e.g. with no mask bitmap and a
        // 48×32 base, the result is 48×32.
        val width = maskBitmap?.width ?: baseBitmap?.width ?: 1
        val height = maskBitmap?.height ?: baseBitmap?.height ?: 1
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        if (maskBitmap != null) {
            val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
                // SRC_IN keeps the mask's alpha but replaces its colour, so only the mask's shape
                // is filled.
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            canvas.drawBitmap(maskBitmap, 0f, 0f, paint)
        }
        if (baseBitmap != null) {
            // Both bitmaps are drawn unscaled at the origin, so a base larger than the result is
            // cut off.
            canvas.drawBitmap(baseBitmap, 0f, 0f, null)
        }
        return result
    }
}
