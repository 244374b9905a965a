/*
 * Paints the overlay colour over a DrawScope as two rects split at a height read from palette,
 * with a 0.3 alpha floor on the top strip.
 */
package profile

import app.theme.ColorPalette
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProfileGlowDrawer(
    val palette: l0.c_2,
    val glow: Float,
) {
    operator fun invoke(scope: DrawScope) {
        val baseCenterY = palette.e().b
        val glowColor = ColorPalette.Overlay
        // With glow 0.1 the top strip draws at alpha 0.3 and the rest at 0.1, while with glow 0.5
        // both draw at 0.5.
        val topSize = Size(scope.size.width, baseCenterY)

        // Strip above baseCenterY, never fainter than 0.3
        scope.drawRect(
            color = glowColor,
            size = topSize,
            alpha = glow.coerceAtLeast(0.3f),
        )
        // Everything below baseCenterY
        scope.drawRect(
            color = glowColor,
            topLeft = Offset(0f, baseCenterY),
            alpha = glow,
        )
    }
}
