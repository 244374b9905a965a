/*
 * Measures the child within an optional width cap and centres it horizontally. It writes the
 * child's height into SwipeState as the offset, seeds the animated offset on the first measure and
 * refreshes the minimum offset. It then fills the incoming maximum size and delegates placement to
 * SwipeContentPlacement.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class OffsetLayoutBlock(
    private val isInset: Dp,
    private val actionContent : SwipeState,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val measurableConstraints =
            if (isInset > 0.dp)
                // A positive inset replaces the maximum width, so 80.dp at density 2 caps it at
                // 160 px; a zero or negative inset keeps the incoming constraints.
                constraints.copy(maxWidth = with(scope) { isInset.roundToPx() })
            else
                constraints
        val placeable = measurable.measure(measurableConstraints)
        // Half the leftover width centres the child: a maximum of 400 and a width of 160 give 120.
        val contentOffset: Int = (constraints.maxWidth - placeable.width) / 2
        val isPropIsLarge: Int = placeable.height
        val diff: Boolean = actionContent.offset.value == 0F
        actionContent.offset.value = isPropIsLarge.toFloat()
        // The animated offset is only initialised on the first measured height
        if (diff) {
            val localImageSize =
                if (actionContent.isExpanded()) {
                    0F
                } else {
                    actionContent.offset.value
                }
            actionContent.offsetAnimatable.value = localImageSize
        }
        actionContent.minimumOffset.value = with(scope) { SwipeStateValues.minimumOffset.toPx() }
        return scope.layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = SwipeContentPlacement(placeable, contentOffset, constraints, actionContent)
        )
    }
}
