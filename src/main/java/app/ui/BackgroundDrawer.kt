/*
 * Fills the whole draw area with one color whose alpha follows the dismiss progress, so the fill
 * fades with it.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class BackgroundDrawer(
    private val color: Color,
    private val sizeProvider: DismissState,
) : 
Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val alpha = sizeProvider.progress
        drawScope.drawRect(color, alpha = alpha)
    }
}
