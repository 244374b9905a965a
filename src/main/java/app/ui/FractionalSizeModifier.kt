/*
 * Sizes a single child to fractions of the incoming maximum width and height. Each fraction
 * becomes a minimum or maximum bound. A NaN fraction or an unbounded axis leaves that bound open,
 * at 0 or Int.MAX_VALUE. The bounds are clamped into the incoming constraints before the child is
 * measured, and the node takes the child's measured size.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain
import kotlin.math.roundToInt

class FractionalSizeModifier : Modifier.Node(), LayoutModifierNode {
    var widthFraction = 0f
    /**
     * Starts at 0, which caps the child at 0 on a bounded axis until it is set; NaN leaves the
     * maximum open.
     */
    var maxWidthFraction = 0f
    var heightFraction = 0f
    var maxHeightFraction = 0f

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Example: widthFraction 0.5 with an incoming maxWidth of 300 gives minWidth 150.
        val minWidth = if (widthFraction.isNaN() || !constraints.hasBoundedWidth) {
            0
        } else {
            (widthFraction * constraints.maxWidth).roundToInt()
        }
        val maxWidth = if (maxWidthFraction.isNaN() || !constraints.hasBoundedWidth) {
            Int.MAX_VALUE
        } else {
            (maxWidthFraction * constraints.maxWidth).roundToInt()
        }
        val minHeight = if (heightFraction.isNaN() || !constraints.hasBoundedHeight) {
            0
        } else {
            (heightFraction * constraints.maxHeight).roundToInt()
        }
        val maxHeight = if (maxHeightFraction.isNaN() || !constraints.hasBoundedHeight) {
            Int.MAX_VALUE
        } else {
            (maxHeightFraction * constraints.maxHeight).roundToInt()
        }

        // Constraints requires each minimum to be no larger than its maximum, so widthFraction and
        // heightFraction must not exceed their max fractions. constrain then clamps into the
        // parent's range; e.g. maxWidthFraction 2 with maxWidth 300 asks for 600 but gets 300.
        val childConstraints = constraints.constrain(
            Constraints(
                minWidth = minWidth,
                maxWidth = maxWidth,
                minHeight = minHeight,
                maxHeight = maxHeight
            )
        )

        val placeable = measurable.measure(childConstraints)
        // This node reports the child's measured size as its own.
        return layout(placeable.width, placeable.height, placementBlock = PlaceableLayout(placeable))
    }
}
