/*
 * Sizes a row from two children. The first gets the incoming width minus the inset and the
 * trailing slot. The second is forced to the slot's width and the row's height, and
 * TwoItemPlacement positions both.
 */
package app.ui.dialog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Measures the label in the space left of a fixed-width trailing slot
object TwoItemMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val contentPadding = contentPadding.roundToPx()
        val minItemSize = minItemSize.roundToPx()
        // At 2.625 density, with maxWidth 1080 px, the inset is 42 px and the slot is 126 px, so
        // the label may use up to 912 px.
        val first = measurables[0].measure(
            Constraints(
                minWidth = 0,
                maxWidth = constraints.maxWidth - contentPadding - minItemSize,
                minHeight = 0,
                maxHeight = constraints.maxHeight
            )
        )
        // A 100 px label still gives a 126 px row, so the icon keeps a full-size target.
        val coerceAtLeast = first.height.coerceAtLeast(minItemSize)
        val second = measurables[1].measure(Constraints.fixed(minItemSize, coerceAtLeast))
        return layout(
            constraints.maxWidth,
            coerceAtLeast,
            placementBlock = TwoItemPlacement(first, contentPadding, coerceAtLeast, second, constraints, minItemSize)
        )
    }
}
