/*
 * Draws the content, fills the brush path with the ribbon colour, then fills the tint path rotated
 * about rotationOrigin and shifted by translation, clipped to the drawing area.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class RotatedDrawWithContent(
    val brush: Path,
    val layer: TextLayoutNode,
    val rotationDegrees: Float,
    val rotationOrigin: Offset,
    val translation: Offset,
    val tint: Path
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        val origin = rotationOrigin
        val translate = translation
        val color = tint
        with(drawScope) {
            drawContent()
            drawPath(brush, layer.ribbonColor)
            val canvas = drawContext.canvas
            val size = drawContext.size
            canvas.save()
            try {
                val transform = drawContext.transform
                transform.clipRect()
                // The stored angle is in radians.
                val rotation = -rotationDegrees * 57.29578f
                transform.rotate(rotation, origin)
                transform.translate(translate.x, translate.y)
                drawPath(color, layer.textColor)
            } finally {
                // Restoring size and canvas state undoes the clip, rotation and translation even
                // if drawing throws.
                drawContext.size = size
                canvas.restore()
            }
        }
    }
}
