package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

internal class ScrollbarGraphicsLayer(
    val scrollState: VisibilityState,
    val reverseDirection: Boolean
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val fraction: Float =
            computeFraction(scope, scrollState)

        val complementFraction: Float =
            computeInverseFraction(scope, scrollState)
        // Scale by the ratio of the two fractions, falling back to 1 when the denominator is zero.
        scope.h(if (fraction == 0f) 1.0f else complementFraction / fraction)
        // The pivot sits on the top edge, at the left side when reversed and the right side
        // otherwise, so scaling keeps that corner in place.
        scope.transformOrigin = TransformOrigin(
            pivotFractionX = if (reverseDirection) 0f else 1f,
            pivotFractionY = 0.00f
        )
    }
}
