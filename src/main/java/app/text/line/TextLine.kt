package app.text.line

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.geometry.MultiRect
import app.textdesign.TextDesignAttributes
import imagedraw.ImageAlignment
import imagedraw.ImageDrawer
import lines.LineLayout
import ly.img.android.pesdk.backend.decoder.ImageSource
import text.measure.StringList

/**
 * A line set on a background image: the text sits in the image less [relativeContentRect], the
 * insets in layout units. With [backgroundSizeToFitContent] the image spans the text's height;
 * [fitInHeight] is the least height of the line.
 */
class TextLine(
    words: StringList,
    width: Float,
    attributes: TextDesignAttributes,
    val image: ImageSource?,
    val relativeContentRect: MultiRect,
    val capInsets: Rect?,
    val backgroundSizeToFitContent: Boolean = true,
    val lineSpacing: Float = 1f,
    val fitInHeight: Float = 0f,
    val fitToSize: Boolean = false,
    val xHeightScale: Float = 1f,
    val yOffset: Float = 0f
) : LineLayout(words, width, attributes) {

    /** The horizontal extent of the background, in layout units. */
    class Span(var start: Float, var end: Float)

    var outlined = false
    var variant = false
    var spacing = false

    val bounds = Span(0f, width)

    override fun calculate() {
        super.calculate()
        val contentHeight = metrics.height * lineSpacing + relativeContentRect.top + relativeContentRect.bottom
        metrics.height = maxOf(contentHeight, fitInHeight) + yOffset
        textFrame.offset(relativeContentRect.left, relativeContentRect.top + yOffset)
        items = createLines()
    }

    override fun drawBackground(canvas: Canvas) {
        super.drawBackground(canvas)
        val background = image ?: return
        val frame = MultiRect.obtainWith(bounds.start, 0f, maxOf(bounds.end, bounds.start), metrics.height)
        if (frame.width() > 0f) {
            val paint = Paint().apply { isFilterBitmap = true }
            ImageDrawer.draw(canvas, background, frame, paint,
                if (backgroundSizeToFitContent) ImageAlignment.FIT else ImageAlignment.CENTER, null)
        }
        frame.recycle()
    }

    override fun drawOutline(canvas: Canvas) {
        if (!outlined) return
        textPaint.style = Paint.Style.STROKE
        drawContent(canvas)
        textPaint.style = Paint.Style.FILL
    }
}
