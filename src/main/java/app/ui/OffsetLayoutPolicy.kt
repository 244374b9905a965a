/*
 * Measure policy that sizes the layout exactly to its first child and hands both children to
 * CenteredPlacement, together with the progress state that drives the overlay's alpha.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class OffsetLayoutPolicy(
    private val progress: State<Float>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The first measurable is required. The second is optional and is measured within the first
        // one's width and height.
        val deleteCell = measurables[0].measure(constraints)
        // These constraints leave both minimums at 0, so the overlay may be smaller than the first
        // child but never larger.
        val deleteMessageText = measurables.getOrNull(1)?.measure(Constraints(maxWidth = deleteCell.width, maxHeight = deleteCell.height))

        return layout(
            deleteCell.width,
            deleteCell.height,
            placementBlock = CenteredPlacement(
                basePlaceable = deleteCell,
                overlayPlaceable = deleteMessageText,
                alphaState = progress,
            ),
        )
    }
}
