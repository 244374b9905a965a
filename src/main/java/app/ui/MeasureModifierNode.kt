/*
 * Layout modifier node that measures its child with the incoming constraints unchanged and always
 * reports the child's width and height, placing it at 0,0 only while needsRemeasure is true.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class MeasureModifierNode : Modifier.Node(), LayoutModifierNode {
    var needsRemeasure = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // Hidden content keeps its space but is not placed.
            if (needsRemeasure) placeable.place(0, 0)
        }
    }
}
