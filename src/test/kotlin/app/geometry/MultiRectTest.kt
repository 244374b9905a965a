/*
 * Checks that resizeToRatio fits a width-to-height ratio inside a 100 by 100 rect: ratio 2 gives
 * 100 by 50, and ratio 0.5 gives 50 by 100.
 */
package app.geometry

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiRectTest {
    @Test
    fun resizeToRatioFitsTheRatioInsideTheOldSquare() {
        val wide = MultiRect.obtainWith(0f, 0f, 100f, 100f)
        wide.resizeToRatio(2.0)
        assertEquals(100f, wide.width(), 0.001f)
        assertEquals(50f, wide.height(), 0.001f)
        // The centre stays at 50, where the square's was, so the 50 units cut from the height are
        // split 25 above and 25 below.
        assertEquals(50f, wide.centerY(), 0.001f)

        val tall = MultiRect.obtainWith(0f, 0f, 100f, 100f)
        tall.resizeToRatio(0.5)
        assertEquals(50f, tall.width(), 0.001f)
        assertEquals(100f, tall.height(), 0.001f)
        assertEquals(50f, tall.centerX(), 0.001f)
    }
}
