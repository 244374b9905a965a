/*
 * Blends white toward ColorPalette.appBarBackground by the fraction size: 0 gives white, 1 gives
 * the background, and 0.5 gives a color halfway between.
 */
package profile

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import app.theme.ColorPalette

class DimensionProvider(
    val size: Float,
) : () -> Any? {
    override fun invoke(): Any? =
        lerp(Color.White, ColorPalette.appBarBackground, size)
}
