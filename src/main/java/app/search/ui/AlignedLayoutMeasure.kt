/*
 * Measures a child so it sits around a rectangle that sizeProvider supplies on each pass. The
 * layout then fills the parent's maximum size and leaves positioning to PlacementLambda. With no
 * rectangle it reports a zero-size layout and places nothing.
 */
package app.search.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect

class AlignedLayoutMeasure(val sizeProvider: ViewModelStateProperty) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(measureScope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val view: IntRect? = sizeProvider.invoke()
        return if (view == null) {
            measureScope.layout(0, 0) {}
        } else {
            val spacing = with(measureScope) { DefaultSpacing.roundToPx() }

            val innerWidth = view.right - view.left
            val outerWidth = spacing * 2 + innerWidth
            val descent = view.bottom - spacing

            // Width is fixed to the rectangle plus one spacing on each side, and height is capped
            // by what remains below the rectangle. For example, spacing 8, left 10, right 50 and
            // bottom 100 with max height 500 give width 56, descent 92 and a height limit of 400.
            val placeable = measurable.measure(Constraints(outerWidth, outerWidth, 0, constraints.maxHeight - descent - spacing))
            measureScope.layout(constraints.maxWidth, constraints.maxHeight, placementBlock = PlacementLambda(placeable, view, spacing, descent))
        }
    }
}
