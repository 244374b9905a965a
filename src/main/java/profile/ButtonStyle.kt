package profile

import app.theme.ColorPalette

/**
 * Button variants that differ only in text color; label and icon are shared.
 */
sealed class ButtonStyle(val label: String, val iconResId: Int) {
    abstract fun getTextColor(): Long
    class PrimaryStyle(label: String, iconResId: Int) : ButtonStyle(label, iconResId) {
        override fun getTextColor(): Long = ColorPalette.PrimaryButtonText
    }
    class SecondaryStyle(label: String, iconResId: Int) : ButtonStyle(label, iconResId) {
        override fun getTextColor(): Long = ColorPalette.SecondaryButtonText
    }

    class TertiaryStyle(label: String, iconResId: Int) : ButtonStyle(label, iconResId) {
        override fun getTextColor(): Long = ColorPalette.TertiaryButtonText
    }
}
