package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotateRad
import androidx.compose.ui.graphics.drawscope.translate

/**
 * Draws the content, then the ribbon's band in its colour and the text along the band, turned by
 * the diagonal's angle about the band's centre.
 */
internal class TextBandDrawer(
    private val band: Path,
    private val style: TextLayoutNode,
    private val angle: Float,
    private val center: Offset,
    private val textOffset: Offset,
    private val textPath: Path,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        drawPath(band, style.ribbonColor)
        rotateRad(radians = -angle, pivot = center) {
            translate(textOffset.x, textOffset.y) {
                drawPath(textPath, style.textColor)
            }
        }
    }
}
