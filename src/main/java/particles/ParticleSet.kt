/*
 * Draws a ring of small images around a text design. draw turns the relative insets into a pixel
 * frame and walks its perimeter clockwise from the top-left corner in fixed steps. pointOnEdge
 * maps each walked distance to a point on one of the four sides.
 */
package particles

import android.graphics.Canvas
import android.graphics.Paint
import app.geometry.MultiRect
import app.size.Size
import imagedraw.ImageAlignment
import imagedraw.ImageDrawer
import ly.img.android.pesdk.backend.decoder.ImageSource
import random.RandomIndex

/**
 * Particles around a text: one image of the set every [stepSize] of the width along the edges of
 * the inset frame, the images taken in turn from a random start.
 */
open class ParticleSet(val images: List<ImageSource>, val stepSize: Float = 0.1f) : ParticleDrawer {

    private val paint = Paint().apply {
        isFilterBitmap = true
        isAntiAlias = true
    }

    override fun draw(canvas: Canvas, size: Size, relativeInsets: MultiRect, alpha: Int, pseudoRandom: RandomIndex) {
        if (images.isEmpty()) return
        // The insets are relative to the width, so all four are scaled by size.width. For example,
        // width 200 and a left inset of 0.1 give 20 pixels.
        val insets = MultiRect.obtainCopy(relativeInsets)
        insets.scale(size.width)
        val frame = MultiRect.obtainWith(insets.left, insets.top, size.width - insets.right, size.height - insets.bottom)
        // Step and particle size are equal, so neighbouring images along an edge just touch. A
        // stepSize of 0 or less draws nothing, because the loop needs a positive step.
        val step = stepSize * size.width
        val particleSize = step
        ImageDrawer.applyAlpha(paint, alpha)
        // The start index is random, and taking index modulo the list size cycles through the
        // images in order from there.
        var index = pseudoRandom.nextInt(images.size)
        val target = MultiRect.obtain()
        val perimeter = 2 * (frame.width() + frame.height())
        var distance = 0f
        while (step > 0 && distance < perimeter) {
            val (x, y) = pointOnEdge(frame, distance)
            target.set(x - particleSize / 2, y - particleSize / 2, x + particleSize / 2, y + particleSize / 2)
            ImageDrawer.draw(canvas, images[index % images.size], target, paint, ImageAlignment.CENTER, null)
            index++
            distance += step
        }
        target.recycle()
        frame.recycle()
        insets.recycle()
    }

    /**
     * For a frame 100 wide and 50 high, distance 120 is below 150, so it lands on the right edge
     * 20 below the top.
     */
    private fun pointOnEdge(frame: MultiRect, distance: Float): Pair<Float, Float> {
        val w = frame.width()
        val h = frame.height()
        return when {
            distance < w -> frame.left + distance to frame.top
            distance < w + h -> frame.right to frame.top + (distance - w)
            distance < 2 * w + h -> frame.right - (distance - w - h) to frame.bottom
            else -> frame.left to frame.bottom - (distance - 2 * w - h)
        }
    }
}
