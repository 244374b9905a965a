package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A horizontal slider between [min] and [max] in [steps] steps. A drag reports its value to the
 * listener; a value near [snapValue] snaps to it.
 */
class SeekSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnSeekBarChangeListener {
        fun onSeekValueChanged(value: Float)
    }

    private var listener: OnSeekBarChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 4f }

    var min = 0f
    var max = 1f
    var steps = 0
    var snapValue: Float? = null
    /** Where the range's neutral part starts (the chosen filter's neutral point). */
    var neutralStartPoint = 0f

    var value = 0f
        set(value) {
            field = value.coerceIn(min, max)
            invalidate()
        }

    /** The value as a part of the range, 0 at [min] and 1 at [max]. */
    var percentageProgress: Float
        get() = if (max > min) (value - min) / (max - min) else 0f
        set(progress) {
            value = min + progress * (max - min)
        }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0) return false
        var progress = (event.x / width).coerceIn(0f, 1f)
        if (steps > 0) progress = (progress * steps).roundToInt().toFloat() / steps
        percentageProgress = progress
        snapValue?.let { if (abs(value - it) < (max - min) / 50f) value = it }
        listener?.onSeekValueChanged(value)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
        canvas.drawCircle(percentageProgress * width, y, height / 4f, paint)
    }
}
