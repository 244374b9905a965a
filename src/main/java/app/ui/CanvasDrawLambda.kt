/*
 * Fills the canvas with one color and reads alpha from State while drawing, so a change in alpha
 * redraws without recomposition.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CanvasDrawLambda(private val color: Color, private val alphaState: State<Float>) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val alpha = this.alphaState.value
        canvas.drawRect(this.color, alpha = alpha)
    }
}
