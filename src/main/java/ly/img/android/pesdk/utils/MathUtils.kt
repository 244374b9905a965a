/*
 * Small numeric helpers: clamp overloads for Float, Double and Long, plus a point distance
 * computed with hypot.
 */
package ly.img.android.pesdk.utils

object MathUtils {
    /** The value limited to [min]..[max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

    /**
     * With min above max the range is not checked: clamp(5.0, 10.0, 0.0) returns 10.0.
     */
    @JvmStatic
    fun clamp(value: Double, min: Double, max: Double): Double = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = if (value < min) min else if (value > max) max else value

    /** The distance between two points. */
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float = kotlin.math.hypot(x2 - x1, y2 - y1)
}
