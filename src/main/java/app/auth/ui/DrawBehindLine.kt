/*
 * Draws a 1dp horizontal line across the full width, 2sp below the bottom of the drawn area, in
 * the colour the State holds at draw time.
 */
package app.auth.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class DrawBehindLine(
    private val borderColor: State<Color>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScopes: DrawScope) {
        val canvasHeight = drawScopes.size.height
        // For example, a height of 100px at density 2 and font scale 1 gives 2sp = 4px, so the
        // line sits at y = 104.
        val lineYPosition = canvasHeight + with(drawScopes) { 2.sp.toPx() }
        drawScopes.drawLine(
            color = borderColor.value,
            start = Offset(0.0f, lineYPosition),
            end = Offset(drawScopes.size.width, lineYPosition),
            strokeWidth = with(drawScopes) { 1.dp.toPx() }
        )
    }
}
