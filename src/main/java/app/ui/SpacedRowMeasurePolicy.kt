/*
 * Measures a leading child, then a second child forced to the leftover width, then an optional
 * third child below them, and hands all three to PlacementBlock2 for positioning. At least two
 * measurables are required, since indexes 0 and 1 are read unconditionally.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.collections.getOrNull
import kotlin.math.max

/**
 * Places a leading item, a second item filling the width left after [startGap],
 * and an optional third item below them after [endGap].
 */
class SpacedRowMeasurePolicy(
    val startGap: Dp,
    val endGap: Dp
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val densityPx = startGap.roundToPx()
        val endPx = endGap.roundToPx()
        // Zero minimums let each child size itself instead of being stretched to the parent's
        // minimum.
        val innerConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val first = measurables[0].measure(innerConstraints)
        // For example, max width 300, first width 100 and gap 16 leave 184; a first child wider
        // than the space gives 0.
        val remaining = ((constraints.maxWidth - first.width) - densityPx).coerceAtLeast(0)
        val secondConstraints = innerConstraints.copy(minWidth = remaining, maxWidth = remaining)
        val second = measurables[1].measure(secondConstraints)
        val rowHeight = max(first.height, second.height)
        // The third child gets the second's exact width and the height left below the row and gap;
        // an unbounded height stays unbounded.
        val bottom = measurables.getOrNull(2)?.measure(
            secondConstraints.copy(
                maxHeight = if (constraints.maxHeight == Int.MAX_VALUE) Int.MAX_VALUE
                else constraints.maxHeight - rowHeight - endPx
            )
        )
        // The gap counts toward the height only when a third child exists; the layout width is
        // always the maximum width.
        val totalHeight = rowHeight + (bottom?.height?.let { it + endPx } ?: 0)
        return layout(
            constraints.maxWidth,
            totalHeight,
            placementBlock = PlacementBlock2(first, rowHeight, second, densityPx, bottom, endPx)
        )
    }
}
