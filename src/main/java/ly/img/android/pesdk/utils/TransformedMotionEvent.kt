package ly.img.android.pesdk.utils

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.hypot

/**
 * A touch event of the editor's views, with its positions mapped through a transformation. The
 * start of a gesture (a pointer going down or up) is a checkpoint: differences are measured from
 * the positions at the last checkpoint.
 */
class TransformedMotionEvent private constructor(
    private val event: MotionEvent,
    private val transformation: Matrix?
) {
    /** Whether a gesture starts or changes its pointers with this event. */
    @JvmField
    val isCheckpoint: Boolean = when (event.actionMasked) {
        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> true
        else -> false
    }

    init {
        if (isCheckpoint) {
            checkpointX = event.rawX
            checkpointY = event.rawY
            checkpointSpread = spread()
        }
    }

    private var isCopy = false

    val pointerCount: Int
        get() = event.pointerCount

    /** The same event in screen coordinates, without the transformation. */
    val screenEvent: TransformedMotionEvent
        get() = TransformedMotionEvent(event, null)

    /** Whether the gesture ends here as a tap: one pointer, lifted soon and near where it went down. */
    fun isTap(): Boolean =
        event.actionMasked == MotionEvent.ACTION_UP && event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout() &&
            hypot(event.rawX - checkpointX, event.rawY - checkpointY) < TAP_SLOP

    /** The distance between the first two pointers; 0 with one pointer. */
    private fun spread(): Float =
        if (event.pointerCount < 2) 0f else hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    /** Whether the gesture ends with this event. */
    fun isRelease(): Boolean =
        event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL

    /** The first pointer's position, mapped through the transformation. */
    fun getScreenPosition(): FloatArray {
        val position = floatArrayOf(event.getX(0), event.getY(0))
        transformation?.mapPoints(position)
        return position
    }

    /** How far the first pointer moved on screen since the last checkpoint. */
    fun obtainTransformDifference(): TransformDiff = TransformDiff(event.rawX - checkpointX, event.rawY - checkpointY,
        spread().let { if (it > 0f && checkpointSpread > 0f) it / checkpointSpread else 1f })

    /** Releases the event; kept for the callers' obtain/recycle pairs. */
    fun recycle() {
        if (isCopy) {
            isCopy = false
            event.recycle()
        }
    }

    /** A movement since the last checkpoint; [scale] is how far two pointers spread apart. */
    class TransformDiff(@JvmField val xDiff: Float, @JvmField val yDiff: Float, @JvmField val scale: Float = 1f) {
        fun recycle() {}
    }

    companion object {
        /** No transformation: positions stay in the view's coordinates. */
        @JvmField
        val NO_TRANSFORMATION: Matrix? = null

        private var checkpointX = 0f
        private var checkpointY = 0f
        private var checkpointSpread = 0f
        private var lastTapTime = 0L
        private const val TAP_SLOP = 20f

        /** Whether the last tap obtained followed another one within the double-tap time. */
        @JvmStatic
        var isDoubleTap = false
            private set

        @JvmStatic
        fun obtain(event: MotionEvent, transformation: Matrix?, copy: Boolean): TransformedMotionEvent =
            TransformedMotionEvent(if (copy) MotionEvent.obtain(event) else event, transformation).also {
                it.isCopy = copy
                if (it.isTap()) {
                    isDoubleTap = event.eventTime - lastTapTime < ViewConfiguration.getDoubleTapTimeout()
                    lastTapTime = if (isDoubleTap) 0L else event.eventTime
                } else if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    isDoubleTap = false
                }
            }
    }
}
