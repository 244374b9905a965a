package ly.img.android.pesdk.utils

import android.graphics.Matrix
import android.view.MotionEvent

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
        }
    }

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
    fun obtainTransformDifference(): TransformDiff = TransformDiff(event.rawX - checkpointX, event.rawY - checkpointY)

    /** Releases the event; kept for the callers' obtain/recycle pairs. */
    fun recycle() {}

    /** A movement since the last checkpoint. */
    class TransformDiff(@JvmField val xDiff: Float, @JvmField val yDiff: Float) {
        fun recycle() {}
    }

    companion object {
        /** No transformation: positions stay in the view's coordinates. */
        @JvmField
        val NO_TRANSFORMATION: Matrix? = null

        private var checkpointX = 0f
        private var checkpointY = 0f

        @JvmStatic
        fun obtain(event: MotionEvent, transformation: Matrix?, copy: Boolean): TransformedMotionEvent =
            TransformedMotionEvent(if (copy) MotionEvent.obtain(event) else event, transformation)
    }
}
