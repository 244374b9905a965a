/*
 * Draws a tab indicator in a draw-with-content step. The content is drawn first, and then three
 * rounded rectangles are blended so that the indicator recolors the content beneath it while the
 * backgrounds fill in behind. The indicator's position comes from an animated, possibly
 * fractional, tab index.
 */
package app.outlet

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.enums.EnumEntries
import app.theme.ColorPalette

internal class ProgressIndicatorDrawer(
    private val entries: EnumEntries<*>,
    private val color: Color,
    private val animatedProgress: State<Float>,
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            drawContent()

            val cornerRadius = CornerRadius(size.height / 2)
            // Each entry gets an equal slice: width 300 with 3 entries gives 100, and a progress
            // of 1.5 puts the indicator's left edge at 150.
            val interTabSpace = size.width / entries.size
            val selectedTabIndex = animatedProgress.value

            // The indicator recolors the content under it; the later shapes go behind the content
            drawRoundRect(
                cornerRadius = cornerRadius,
                color = color,
                topLeft = Offset(selectedTabIndex * interTabSpace, 0f),
                size = Size(interTabSpace, size.height),
                blendMode = BlendMode.SrcIn,
            )

            drawRoundRect(
                cornerRadius = cornerRadius,
                color = ColorPalette.SelectedTabBackground,
                topLeft = Offset(selectedTabIndex * interTabSpace, 0f),
                size = Size(interTabSpace, size.height),
                blendMode = BlendMode.DstOver,
            )

            // With no topLeft or size, this fills the whole area behind everything drawn so far.
            drawRoundRect(
                cornerRadius = cornerRadius,
                color = color,
                blendMode = BlendMode.DstOver,
            )
        }
    }
}
