package app.colorpicker

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil
import kotlin.math.roundToInt

// Lays the children out in rows of equally wide cells, as many cells per row as itemWidth allows.
internal object GridMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Whole cells only: a 300px width with 78sp at 2px per sp (156px) gives 1 column. A width
        // under one cell still gives 1 column, narrower than itemWidth.
        val columns = (constraints.maxWidth / itemWidth.toPx()).toInt().coerceAtLeast(1)

        // Rounds up so a partly filled last row still counts, e.g. 12 items in 5 columns give 3
        // rows.
        val rows = ceil(measurables.size / columns.toFloat()).toInt()
        // Cells stretch to share the full width, so cellWidth is at least itemWidth in px unless
        // the width is under one cell.
        val cellWidth = constraints.maxWidth.toFloat() / columns

        val placeables = ArrayList<Placeable>(measurables.size)
        val rowHeights = IntArray(rows)
        var rowIndex = 0
        var currentY = 0
        var maxHeightInRow = 0

        // Children get exactly the cell width; only the height is left to them.
        val childrenConstraints = constraints.copy(
            minWidth = cellWidth.roundToInt(),
            maxWidth = cellWidth.roundToInt(),
            minHeight = 0,
        )

        measurables.forEachIndexed { index, measurable ->
            val placeable = measurable.measure(childrenConstraints)
            placeables.add(placeable)

            maxHeightInRow = maxOf(maxHeightInRow, placeable.height.toInt())

            // A row closes at every columns-th child or at the last child, so a short final row
            // still records its height.
            if (index == measurables.lastIndex || (index + 1) % columns == 0) {
                // rowHeights holds each row's top y, not its height.
                rowHeights[rowIndex] = currentY
                currentY += maxHeightInRow
                maxHeightInRow = 0
                rowIndex++
            }
        }

        // Total height is the sum of the row heights, which are each row's tallest child.
        return layout(constraints.maxWidth, currentY) {
            for (ix in 0 until rows) {
                for (iy in 0 until columns) {
                    val index = ix * columns + iy
                    // The last row may be partly filled; placement stops at the first missing
                    // index.
                    val placeable = placeables.getOrNull(index) ?: return@layout
                    // x is rounded per cell from the float width so rounding error does not build
                    // up across a row.
                    placeable.place(
                        (iy * cellWidth).roundToInt(),
                        rowHeights[ix]
                    )
                }
            }
        }
    }
}
