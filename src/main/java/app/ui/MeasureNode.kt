/*
 * A layout modifier node that measures its single child and reports the child's own size.
 * Placement is handed to a PlaceholderLayoutAction built from this node and the measured child.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

internal class MeasureNode : Modifier.Node(), LayoutModifierNode, ModifierLocalModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Constraints pass through unchanged, so the node adds no size of its own; a 120x40 child
        // gives a 120x40 layout.
        val child = measurable.measure(constraints)
        val width = child.width
        val height = child.height
        return layout(width, height, placementBlock = PlaceholderLayoutAction(this@MeasureNode, child))
    }
}
