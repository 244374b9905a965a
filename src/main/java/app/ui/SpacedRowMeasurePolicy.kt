package app.ui

import M1.b_2
import p1.K_2
import p1.L_2
import p1.M_2
import p1.O_2
import kotlin.collections.getOrNull
import kotlin.math.max

/**
 * Places a leading item, a second item filling the width left after [startGap],
 * and an optional third item below them after [endGap].
 */
class SpacedRowMeasurePolicy(
    val startGap: Float,
    val endGap: Float
) : L_2 {
    override fun j(
        measureScope: O_2,
        measurables: List<K_2>,
        constraints: Long
    ): M_2 {
        val densityPx = measureScope.h1(startGap)
        val endPx = measureScope.h1(endGap)
        // Children get a minimum of zero, so they can be smaller than the parent.
        val innerConstraints = b_2.a(constraints, 0, 0, 0, 0, 10)
        // Needs at least two measurables; a third one is optional.
        val first = measurables[0].I(innerConstraints)
        // Example: a width of 300 with the first item 40 and a gap of 8 leaves 252 for the second
        // item, as its min and max width.
        val remaining = (b_2.h(constraints) - first.a_5) - densityPx
        val secondConstraints = b_2.a(innerConstraints, remaining, remaining, 0, 0, 12)
        val second = measurables[1].I(secondConstraints)
        val rowHeight = max(first.b, second.b)
        val bottom = measurables.getOrNull(2)?.I(
            b_2.a(
                secondConstraints,
                0, 0,
                0,
                if (b_2.g(constraints) == Int.MAX_VALUE) Int.MAX_VALUE
                else b_2.g(constraints) - rowHeight - endPx,
                7
            )
        )
        // The gap below is added only when a third item exists.
        val totalHeight = rowHeight + (bottom?.b?.let { it + endPx } ?: 0)
        return O_2.T0(
            measureScope,
            b_2.h(constraints),
            totalHeight,
            PlacementBlock2(first, rowHeight, second, densityPx, bottom, endPx)
        )
    }
}
