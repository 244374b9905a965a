package lines

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.geometry.MultiRect
import app.textdesign.TextDesignAttributes
import assets.FontAsset
import text.measure.StringList
import textlayout.TextDesignBlock

/** A piece of text of a line, with the frame it is drawn in and its font. */
class LineItem(val text: String, val frame: MultiRect, val font: FontAsset)

/** The measured size of a line, in layout units. */
class LineMetrics {
    var width = 0f
    var height = 0f
}

/** The width a line takes and the width its text needs. */
class LineSize(var width: Float, val intrinsicWidth: Float)

/** How a line is framed: [borderWidth] is kept free above and below its text. */
class LineStyle {
    var borderWidth = 0f
}

/**
 * One line of a text design in a width of layout units: its words are set in the line's font at
 * the size that makes them fill the width less [tracking] per letter. [calculate] measures the
 * line; the draw calls then paint it on a canvas whose origin is the line's top left corner.
 */
open class LineLayout(val words: StringList, val width: Float, val attributes: TextDesignAttributes) {

    val metrics = LineMetrics()
    val style = LineStyle()
    val size = LineSize(width, width)

    /** Vertical skew of the line when it is drawn. */
    var skew = 0f

    /** Extra space between letters, as a part of the text size. */
    var tracking = 0f

    /** The frame of the line's text. */
    val textFrame: MultiRect = MultiRect.obtainPermanent()

    var items: ArrayList<LineItem> = ArrayList()

    /** The band drawn behind the text, if any. */
    var block: TextDesignBlock? = null

    /** With a band: the text is cut out of the band instead of drawn on it. */
    var masked = false

    protected val textPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }

    val text: String
        get() = words.joinToString(" ")

    /** Measures the line and lays out its items. */
    open fun calculate() {
        textPaint.typeface = attributes.font.typeface
        textPaint.textSize = REFERENCE_SIZE
        textPaint.letterSpacing = tracking
        val measured = if (text.isEmpty()) 0f else textPaint.measureText(text)
        val textHeight = if (measured > 0f) {
            textPaint.textSize = REFERENCE_SIZE * width / measured
            textPaint.fontMetrics.let { it.descent - it.ascent }
        } else {
            0f
        }
        metrics.width = width
        metrics.height = textHeight + 2 * style.borderWidth
        textFrame.set(0f, style.borderWidth, width, style.borderWidth + textHeight)
        items = createLines()
    }

    /** The items of the line: its whole text in the text frame. */
    open fun createLines(): ArrayList<LineItem> =
        arrayListOf(LineItem(text, MultiRect.obtainCopy(textFrame), attributes.font))

    open fun drawBackground(canvas: Canvas) {
        val band = block ?: return
        val paint = Paint().apply {
            isAntiAlias = true
            color = attributes.tintColor
        }
        val bandHeight = metrics.height * band.height
        val top = (metrics.height - bandHeight) / 2
        canvas.save()
        canvas.skew(0f, band.skew)
        canvas.drawRect(0f, top, width, top + bandHeight, paint)
        canvas.restore()
    }

    open fun drawOutline(canvas: Canvas) {}

    open fun drawText(canvas: Canvas) {
        drawContent(canvas)
    }

    /** Draws each item's text on its frame's baseline in the text colour. */
    open fun drawContent(canvas: Canvas) {
        textPaint.color = attributes.textColor
        textPaint.xfermode = if (masked && block != null) PorterDuffXfermode(PorterDuff.Mode.DST_OUT) else null
        for (item in items) {
            val baseline = item.frame.top - textPaint.fontMetrics.ascent
            canvas.drawText(item.text, item.frame.left, baseline, textPaint)
        }
    }

    companion object {
        const val REFERENCE_SIZE = 100f
    }
}
