/*
 * Measure step for a reorderable lazy item: it measures the child with the incoming constraints,
 * reports the child's own size, and passes placement to LazyItemPlacement, which shifts the item
 * by its drag offset.
 */
package app.ui

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal class LayoutMeasureLambda(private val lazyState: ReorderState<*>, private val itemKey: Any) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(layout: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout.layout(placeable.width, placeable.height, placementBlock = LazyItemPlacement(placeable, lazyState, itemKey))
    }
}
