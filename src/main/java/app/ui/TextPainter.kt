/*
 * Paints a string within whatever bounds it is given: each draw measures the text at exactly the
 * bounds' width and centers it vertically, using the alpha last passed to applyAlpha. An
 * unspecified intrinsic size leaves the drawing area to the layout.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Constraints

/**
 * This class draws a given string.
 *
 * It uses the given TextMeasurer for measuring and drawing.
 */
class TextPainter(
    private val textMeasurer: TextMeasurer,
    private val text: String,
    private val style: TextStyle,
) : Painter() {

    private var alpha = 1f

    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Returning true tells Painter that alpha is handled here, so it is passed to drawText instead
     * of being applied through a separate layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun DrawScope.onDraw() {
        val size = this.size
        // Minimum and maximum width both equal the canvas width, so the style's alignment works
        // across the full width; the height is only an upper bound.
        val constraints = Constraints(size.width.toInt(), size.width.toInt(), maxHeight = size.height.toInt())
        val layoutResult = textMeasurer.measure(
            AnnotatedString(text),
            style,
            constraints = constraints
        )
        drawText(
            layoutResult,
            topLeft = Offset(0f, (size.height.toInt() - layoutResult.size.height) / 2f),
            alpha = alpha,
        )
    }
}
