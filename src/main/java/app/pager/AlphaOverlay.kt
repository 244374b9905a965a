package app.pager

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.theme.ColorPalette

/** Draws the content, then covers it with [ColorPalette.thumbnailDim] at the current [alpha]. */
class AlphaOverlay(private val alpha: State<Float>) : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        drawWithContent.drawContent()
        // Skipping the rect at zero alpha lets the selected thumbnail draw with no dim layer at
        // all.
        if (alpha.value > 0f) drawWithContent.drawRect(color = ColorPalette.thumbnailDim, alpha = alpha.value)
    }
}
