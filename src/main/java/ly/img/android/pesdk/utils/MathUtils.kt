package ly.img.android.pesdk.utils

object MathUtils {
    /** The value limited to [min]..[max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value
}
