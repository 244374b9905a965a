/*
 * Defines a closed set of three button styles, each carrying a label and an icon resource and
 * mapping to its own text color from the palette.
 */
package profile

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/**
 * Because the class is sealed, a when over the three subclasses needs no else branch.
 */
sealed class ButtonStyle(val label: String, val iconResId: Int) {
    abstract fun getTextColor(): Color
    class PrimaryStyle(label: String, iconResId: Int) : ButtonStyle(label, iconResId) {
        override fun getTextColor(): Color = ColorPalette.PrimaryButtonText
    }
    class SecondaryStyle(label: String, iconResId: Int) : ButtonStyle(label, iconResId) {
        override fun getTextColor(): Color = ColorPalette.SecondaryButtonText
    }

    class TertiaryStyle(label: String, iconResId: Int) : ButtonStyle(label, iconResId) {
        override fun getTextColor(): Color = ColorPalette.TertiaryButtonText
    }
}
