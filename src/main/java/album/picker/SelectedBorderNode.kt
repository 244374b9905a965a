/*
 * Draw node that paints a white backdrop behind the content when isSelected is true, otherwise a 1
 * dp white outline, drawing the content last so it sits above either.
 */
package album.picker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class SelectedBorderNode : Modifier.Node(), DrawModifierNode {
    var isSelected: Boolean = false

    override fun ContentDrawScope.draw() {
        if (isSelected) {
            drawRect(color = Color.White)
        } else {
            drawRect(
                color = Color.White,
                style = Stroke(width = 1.dp.toPx())
            )
        }
        drawContent()
    }
}
