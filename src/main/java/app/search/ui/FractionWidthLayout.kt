/*
 * Keeps the content's measured width but scales its reported height by the animated fraction. At
 * exactly zero the content is not measured and takes no space.
 */
package app.search.ui

import androidx.compose.ui.unit.Constraints
import androidx.compose.animation.core.Animatable
import kotlin.math.roundToInt
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable

class FractionWidthLayout(
    val fraction: Animatable<Float, *>
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        if (fraction.value == 0.0f) {
            return scope.layout(0, 0, placementBlock = EmptyLayoutBlock())
        }
        val placeable = measurable.measure(constraints)
        val width = placeable.width
        val height = placeable.height
        // Rounds to the nearest pixel, so height 200 at fraction 0.25 gives 50, while the width
        // stays unscaled.
        val scaledHeight = (height * fraction.value).roundToInt()
        return scope.layout(width, scaledHeight, placementBlock = PlaceAtOriginBlock(placeable))
    }
}
