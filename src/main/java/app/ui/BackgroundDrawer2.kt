/*
 * Draws a prepared text layout kept in a mutable state onto a draw scope, so it can serve as a
 * DrawScope lambda.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText

class BackgroundDrawer2(val backgroundState: MutableState<TextLayoutResult?>) :
    Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val value = backgroundState.value
        // While the state holds null, nothing is drawn.
        if (value != null) {
            drawScope.drawText(value)
        }
    }
}
