package ly.img.android.pesdk.utils

import android.graphics.Rect
import kotlin.math.roundToInt

object RectUtils {
    /** Sets the rect's vertical range to [top]..[bottom], keeping its left and right. */
    @JvmStatic
    fun updateRect(rect: Rect, top: Float, bottom: Float) {
        rect.top = top.roundToInt()
        rect.bottom = bottom.roundToInt()
    }
}
