/*
 * Draws Graphic objects over a camera preview; callers change the list under lock, and onDraw
 * draws it under the same lock.
 */
package vision.overlay

import android.content.Context
import android.graphics.Canvas
import android.view.View

class GraphicOverlay(context: Context) : View(context, null) {
    var previewWidth = 0
    var previewHeight = 0
    val lock = Object()
    val graphics = ArrayList<Graphic>()
    var scaleMode = 1
    var scale = 1.0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Scale is the larger of the two ratios: a 1080x1920 view over a 480x640 preview gives
        // 2.25 and 3.0, so scale is 3.0. Without both preview sizes set, scale keeps its last
        // value.
        if (previewWidth > 0 && previewHeight > 0) {
            val widthScale = width.toFloat() / previewWidth.toFloat()
            val heightScale = height.toFloat() / previewHeight.toFloat()
            scale = widthScale.coerceAtLeast(heightScale)
        }
        synchronized(lock) {
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }

    /** Base class for a custom graphics object (graphic) to be rendered on the graphics overlay. */
    abstract class Graphic {
        abstract fun draw(canvas: Canvas)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
