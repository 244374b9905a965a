package app.search.ui

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

// Wraps children into rows; once two rows are full, children that no longer fit the current row are dropped.
// Each row adds the height of its tallest child to the total height.
class FlowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val rows = ArrayList<List<Placeable>>()
        var currentRow = ArrayList<Placeable>()
        var currentRowWidth = 0
        // Starts at zero, so an empty child list gives an empty layout.
        var currentRowHeightSum = 0
        var maxHeight = 0

        for (placeable in placeables) {
            // Example: width limit 300, widths 120, 120, 100: the third makes 340, so it wraps to
            // a new row.
            if (currentRowWidth + placeable.width <= constraints.maxWidth) {
                currentRow.add(placeable)
                currentRowWidth += placeable.width
                currentRowHeightSum = maxOf(currentRowHeightSum, placeable.height)
            } else {
                // With two rows finished, non-fitting children are skipped; later narrower ones
                // may still join the third row.
                if (rows.size == 2) continue
                maxHeight += currentRowHeightSum
                rows.add(currentRow)
                currentRow = ArrayList<Placeable>()
                currentRow.add(placeable)
                currentRowWidth = placeable.width
                currentRowHeightSum = placeable.height
            }
        }
        rows.add(currentRow)
        // Height is the finished rows' tallest-child heights plus the last row's; width is always
        // the full max.
        return layout(constraints.maxWidth, currentRowHeightSum + maxHeight, placementBlock = FlowRowPlacer(rows))
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every layout.
         */
        val instance: FlowMeasurePolicy = FlowMeasurePolicy()
    }
}
