/*
 * Fills the whole draw area with one fixed packed color, reading its alpha from the provider on
 * every draw call, so alpha changes show without replacing this callback.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private class CanvasDrawLambda2(
    private val color: Long,
    private val alphaProvider: ReceiverPropertyRef,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val drawScope = receiver as DrawScope
        val alpha = (alphaProvider.invoke() as Number).toFloat()

        drawScope.drawRect(Color(color.toULong()), alpha = alpha)
    }
}
