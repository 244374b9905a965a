/*
 * Measure policy for a single child: measures it with the incoming constraints unchanged and
 * reports a layout of exactly the child's width and height.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.dialog.DismissOrLayoutAction
import jp.co.ixralia.fril.ui.components.LocalMinInt
import jp.co.ixralia.fril.ui.components.minInt

class AlignmentLinesMeasure : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(measureScope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)

        // Both alignment lines are reported at offset 0 within this layout.
        val alignmentLines = mapOf(
            LocalMinInt to 0,
            minInt to 0,
        )

        // Placement of the measured child is handed to a DismissOrLayoutAction built from 1 and
        // the placeable.
        return measureScope.layout(placeable.width, placeable.height, alignmentLines, DismissOrLayoutAction(
            1, placeable
        ))
    }
}
