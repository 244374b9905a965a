package app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Puts the second child right of the first one, at exactly the first child's height.
object RowMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Expects exactly two children; fewer throws an index error and extra ones are ignored.
        val first = measurables[0].measure(constraints)
        val second =
            measurables[1].measure(constraints = constraints.copy(minHeight = first.height, maxHeight = first.height))
        // Total width can exceed the maximum width in the constraints, because the second child is
        // measured without subtracting the first's width.
        return layout(first.width + second.width, first.height, placementBlock = RowPlacer(first, second))
    }
}
