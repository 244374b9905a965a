/*
 * A text-design line that holds no words and instead fills its width and height with a drawn
 * ornament. calculate sizes the metrics and frame to the constructor's width and height. drawText
 * then picks the shapes by type and switches one shared Paint between fill and stroke before each
 * shape.
 */
package ornaments

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import app.textdesign.TextDesignAttributes
import lines.LineLayout
import text.measure.StringList

/**
 * A line without words that draws an ornament across the width: a bar, a long and a short bar,
 * or one or two frames, solid or dashed.
 */
class LongLineLayout(width: Float, private val height: Float, val type: LongLineType) :
    LineLayout(StringList(), width, TextDesignAttributes.DEFAULT) {

    enum class LongLineType {
        longLine,
        longAndShortLine,
        rect,
        doubleRect,
        doubleRectFirstPunctuated,
        doubleRectSecondPunctuated
    }

    /**
     * Tracking is set on the inherited field after the primary constructor has run.
     */
    constructor(width: Float, height: Float, tracking: Float, type: LongLineType) : this(width, height, type) {
        this.tracking = tracking
    }

    private val paint = Paint().apply { isAntiAlias = true }

    /**
     * The frame spans exactly 0..width by 0..height, and items is left empty because the line
     * carries no words.
     */
    override fun calculate() {
        metrics.width = width
        metrics.height = height
        textFrame.set(0f, 0f, width, height)
        items = ArrayList()
    }

    override fun drawText(canvas: Canvas) {
        paint.color = attributes.tintColor
        // Every stroke is an eighth of the height. For example, height 40 gives stroke 5, so a
        // longLine is a 10-pixel bar from y 15 to 25, and the inner frame of a double rect is
        // inset 15.
        val stroke = height / 8f
        when (type) {
            LongLineType.longLine -> canvas.drawRect(0f, height / 2 - stroke, width, height / 2 + stroke, paint.filled())
            LongLineType.longAndShortLine -> {
                canvas.drawRect(0f, height / 3 - stroke, width, height / 3 + stroke, paint.filled())
                canvas.drawRect(width / 4, 2 * height / 3 - stroke, 3 * width / 4, 2 * height / 3 + stroke, paint.filled())
            }
            LongLineType.rect -> canvas.drawRect(stroke, stroke, width - stroke, height - stroke, paint.outlined(stroke, false))
            LongLineType.doubleRect,
            LongLineType.doubleRectFirstPunctuated,
            LongLineType.doubleRectSecondPunctuated -> {
                canvas.drawRect(stroke, stroke, width - stroke, height - stroke,
                    paint.outlined(stroke, type == LongLineType.doubleRectFirstPunctuated))
                canvas.drawRect(3 * stroke, 3 * stroke, width - 3 * stroke, height - 3 * stroke,
                    paint.outlined(stroke, type == LongLineType.doubleRectSecondPunctuated))
            }
        }
    }

    private fun Paint.filled() = apply {
        style = Paint.Style.FILL
        pathEffect = null
    }

    /**
     * Dash and gap are each twice the stroke. pathEffect is reset to null when not dashed;
     * otherwise an earlier dashed frame would leave the shared paint dashed.
     */
    private fun Paint.outlined(stroke: Float, dashed: Boolean) = apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        pathEffect = if (dashed) DashPathEffect(floatArrayOf(2 * stroke, 2 * stroke), 0f) else null
    }
}
