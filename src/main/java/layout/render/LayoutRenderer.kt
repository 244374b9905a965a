/*
 * Draws a text layout's particles and lines onto a canvas at a given pixel width, either in one
 * color or as an erase pass. Layout bounds and spacing are fractions that are multiplied by 1000
 * to match line heights, and the canvas scale maps 1000 of those units onto the width.
 * computeScale turns the margins, line heights and spacing into a width-to-height ratio, and draw
 * uses that ratio for the particle area. textLayout must be set before either method is called, or
 * both throw; timeOffset is passed to RandomIndex for the particles.
 */
package layout.render

import textlayout.RemoteProxy
import textlayout.TextLayout
import random.RandomIndex
import app.geometry.MultiRect
import app.geometry.Transformation
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import animation.AnimatedLineLayout
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

class LayoutRenderer (val stateHandler: StateHandler) {
    private val paint by lazy {
        Paint().apply {
            isFilterBitmap = true
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    var timeOffset : Long = 0
    var textLayout : TextLayout? = null

    fun computeScale() : Float {
        val layout = textLayout ?: throw RuntimeException("generate layout first")
        val lines = layout.lines
        // Line heights are already in layout units, only the spacing is scaled up.
        val preferredHeight = lines.fold(0f) { sum, line -> sum + line.metrics.height }
            .plus((lines.size - 1) * layout.lineSpacing * 1000f)
        val preferredBounds = RectF(
            layout.bounds.left * 1000f,
            layout.bounds.top * 1000f,
            layout.bounds.right * 1000f,
            layout.bounds.bottom * 1000f
        )
        // Example: top and bottom of 0.05 give 50 + 50, and two lines of height 300 with spacing
        // 0.1 give 600 + 100. The total is 800, so the result is 1000 / 800 = 1.25.
        return 1000f / (preferredBounds.top + preferredBounds.bottom + preferredHeight)
    }

    fun draw(canvas: Canvas, width: Float, color: Int, isErase: Boolean) {
        val scale = width / 1000f
        val preferredScale = computeScale()

        val layout = textLayout ?: throw RuntimeException("generate layout first")
        val cw = Math.round(width).toFloat()
        // Continuing the example, a width of 500 gives cw 500 and ch 500 / 1.25 = 400.
        val ch = Math.round(cw / preferredScale).toFloat()

        val preferredBounds = MultiRect.obtain().also { rect ->
            rect.clampTop(layout.bounds.top)
            rect.clampLeft(layout.bounds.left)
            rect.clampBottom(layout.bounds.bottom)
            rect.clampRight(layout.bounds.right)
            // Scaled into the same units as line heights, so its top and left can be used directly
            // as line offsets.
            rect.scale(1000f)
        }

        val preferredLineSpacing = layout.lineSpacing * 1000f

        var y = preferredBounds.top
        // Paired with the restore in finally, so the scale does not outlast this call even if a
        // line throws.
        canvas.save()
        try {
            // Particles are drawn before the scale, in pixel size cw by ch, using the unscaled
            // bounds.
            layout.particles?.draw(canvas, RemoteProxy(cw, ch), layout.bounds, if (isErase) Color.WHITE else color, RandomIndex(timeOffset))
            canvas.scale(scale, scale)
            val matrix = Transformation.obtain()
            layout.lines.forEach { line ->
                canvas.save()
                matrix.reset()
                matrix.postTranslate(preferredBounds.left, y)
                // The skew is applied after the translation, so the vertical skew also acts on the
                // left offset.
                matrix.postSkew(0f, line.skew)

                canvas.concat(matrix)

                line.attributes.also {
                    // In an erase pass all content is drawn white.
                    it.textColor = if (isErase) Color.WHITE else color
                    it.tintColor = if (isErase) Color.WHITE else color
                }

                if (line is AnimatedLineLayout) {
                    line.frame = if (isErase) Color.WHITE else color
                    line.isReversed = isErase
                }

                line.drawBackground(canvas)
                line.drawOutline(canvas)
                line.drawText(canvas)
                canvas.restore()
                // Advances by line height plus spacing, the same sum computeScale uses for the
                // height.
                y += line.metrics.height + preferredLineSpacing
            }
            matrix.recycle()
        } finally {
            canvas.restore()
        }
        if (isErase) {
            // Fill only the area that is still transparent with the given color.
            MultiRect.obtainWith(-1f, -1f, cw + 1f, ch + 1f).also { rect ->
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
                // With SRC_OUT, pixels the lines already covered become transparent and untouched
                // ones take the color. The rectangle reaches one pixel past each edge to cover
                // rounding.
                paint.color = color
                canvas.drawRect(rect, paint)
                rect.recycle()
            }
        }
    }
}
