package app.ui

import kotlin.math.roundToInt

class ScaledIntLambda : (p1.P_2) -> Int {
    override fun invoke(it: p1.P_2): Int {
        val v = it.P(p1.b_2.a_5)
        // Non-missing values are scaled to 80% and rounded, e.g. 25 becomes 20 and 13 becomes 10.
        return v.takeIf {
            // Int.MIN_VALUE marks a missing value and is passed through unchanged
            it != Int.MIN_VALUE
        }?.let {
            (it * 0.8f).roundToInt()
        } ?: Int.MIN_VALUE
    }

}
