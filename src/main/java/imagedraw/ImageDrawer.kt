package imagedraw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * Draws image sources into frames.
 */
object ImageDrawer {

    @JvmStatic
    fun applyAlpha(paint: Paint, alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * Draws the image into [boundingBox]; a [clip] rect, if given, limits the drawing to it. An image
     * that can't be read is skipped.
     */
    @JvmStatic
    fun draw(canvas: Canvas, image: ImageSource, boundingBox: RectF, backingPaint: Paint, alignment: ImageAlignment, clip: RectF?) {
        val frame = boundingBox
        val width = frame.width().toInt()
        val height = frame.height().toInt()
        if (width <= 0 || height <= 0) return
        val bitmap = image.getBitmap(width, height, false) ?: return
        val target = RectF(frame)
        if (alignment == ImageAlignment.CENTER) {
            val scale = minOf(frame.width() / bitmap.width, frame.height() / bitmap.height)
            val w = bitmap.width * scale
            val h = bitmap.height * scale
            target.set(frame.centerX() - w / 2, frame.centerY() - h / 2, frame.centerX() + w / 2, frame.centerY() + h / 2)
        }
        canvas.save()
        if (clip != null) canvas.clipRect(clip)
        canvas.drawBitmap(bitmap, null, target, backingPaint)
        canvas.restore()
    }
}
