/*
 * For collapsible ScrollBehavior nodes, clips the graphics layer to a
 * FlowMeasurePolicy.OffsetShape built from the offsets; for other nodes the layer is left
 * unchanged.
 */
package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class PlaceWithLayerBlock(
    private val node: ScrollBehavior,
    private val offsetX: Int,
    private val offsetY: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(p1: GraphicsLayerScope) {
        val graphicsScope = p1
        if (node.isCollapsible()) {
            val collapseParallax = node is ScrollBehavior.CollapseParallax
            // CollapseParallax passes offsetX as the first argument; every other collapsible node
            // passes offsetY twice.
            graphicsScope.shape = (FlowMeasurePolicy.OffsetShape(if (collapseParallax) offsetX else offsetY, offsetY))
            graphicsScope.clip = true
        }
    }
}
