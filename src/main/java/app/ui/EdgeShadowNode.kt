/*
 * A draw modifier node paints thin strips in one colour just outside the top and bottom edges of
 * its content, then draws the content. Each edge is switched on by its own lambda, which is
 * wrapped in a derived state. update swaps in new lambdas and a new colour and asks for a redraw.
 */
package app.ui

import androidx.compose.ui.node.invalidateDraw

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import jp.co.ixralia.fril.ui.components.dividerThickness

class EdgeShadowNode(
    drawTop: () -> Boolean,
    drawBottom: () -> Boolean,
    var color: Color
) : DrawModifierNode, Modifier.Node() {

    /**
     * Reading this value inside draw lets Compose redraw the node when the state read by the
     * lambda changes, without calling update.
     */
    var topVisible: State<Boolean> = derivedStateOf(drawTop)
    var bottomVisible: State<Boolean> = derivedStateOf(drawBottom)

    /**
     * Takes the element's new lambdas and colour, and redraws.
     */
    fun update(drawTop: () -> Boolean, drawBottom: () -> Boolean, color: Color) {
        // The new derived-state objects have not been read by any draw yet, so invalidateDraw
        // below is what makes the new lambdas and colour take effect.
        topVisible = derivedStateOf(drawTop)
        bottomVisible = derivedStateOf(drawBottom)
        this.color = color
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        val thickness = dividerThickness.toPx()
        if (topVisible.value) {
            // The strip runs from y = -thickness to 0, just above the bounds. For example, with a
            // thickness of 2px it covers y from -2 to 0 across the full width.
            drawRect(
                color = color,
                topLeft = Offset(0F, -thickness),
                size = Size(this.size.width, thickness)
            )
        }
        if (bottomVisible.value) {
            // This strip starts at size.height, just below the bounds, and grows downward by the
            // same thickness.
            drawRect(
                color = color,
                topLeft = Offset(0F, size.height),
                size = Size(this.size.width, thickness)
            )
        }
        drawContent()
    }
}
