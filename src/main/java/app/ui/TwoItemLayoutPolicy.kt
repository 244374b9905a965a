/*
 * Lays out exactly two children across the full max width, with the first at the left and the
 * second flush to the right. Each child is vertically centred within the height of the taller one.
 */
package app.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal object TwoItemLayoutPolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measure...
        val constraints2 = constraints.copy(minWidth = 0, minHeight = 0)
        val placeable1 = measurables[0].measure(constraints2)
        // Min constraints are zeroed, so neither child is forced to fill the space. The second
        // child's max width is the available width minus twice the first child's width, so 360
        // minus 2 times 56 gives 248.
        val placeable2 = measurables[1].measure(
            constraints2.copy(
                maxWidth = constraints.maxWidth - placeable1.width * 2
            )
        )
        val centerY = maxOf(placeable1.height, placeable2.height)
        return layout(constraints.maxWidth, centerY) {
            placeable1.placeRelative(
                0,
                (centerY - placeable1.height) / 2
            )
            placeable2.placeRelative(
                constraints.maxWidth - placeable2.width,
                (centerY - placeable2.height) / 2
            )
        }
    }
}
