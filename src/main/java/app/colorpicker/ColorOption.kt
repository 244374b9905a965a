/*
 * Pairs each ItemColor with a swatch fill color and border color from ColorPalette. The picker
 * draws with these colors but reports the ItemColor value. There are twelve entries.
 */
package app.colorpicker

import androidx.compose.ui.graphics.Color
import app.listing4.ItemColor
import app.theme.ColorPalette

/**
 * value is what the selection stores and reports, color fills the circular swatch, and borderColor
 * outlines it.
 */
internal enum class ColorOption(
    val value: ItemColor,
    val color: Color,
    val borderColor: Color
) {
    /**
     * Declaration order is display order, because ColorSelector walks entries in this order, so
     * reordering entries here reorders the grid.
     */
    White(ItemColor.WHITE, ColorPalette.ColorWhite, ColorPalette.ColorWhiteBorder),
    Black(ItemColor.BLACK, ColorPalette.ColorBlack, ColorPalette.ColorBlackBorder),
    Grey(ItemColor.GREY, ColorPalette.ColorGrey, ColorPalette.ColorGreyBorder),
    Purple(ItemColor.PURPLE, ColorPalette.ColorPurple, ColorPalette.ColorPurpleBorder),
    Brown(ItemColor.BROWN, ColorPalette.ColorBrown, ColorPalette.ColorBrownBorder),
    Beige(ItemColor.BEIGE, ColorPalette.ColorBeige, ColorPalette.ColorBeigeBorder),
    Red(ItemColor.RED, ColorPalette.ColorRed, ColorPalette.ColorRedBorder),
    Pink(ItemColor.PINK, ColorPalette.ColorPink, ColorPalette.ColorPinkBorder),
    Orange(ItemColor.ORANGE, ColorPalette.ColorOrange, ColorPalette.ColorOrangeBorder),
    Yellow(ItemColor.YELLOW, ColorPalette.ColorYellow, ColorPalette.ColorYellowBorder),
    Green(ItemColor.GREEN, ColorPalette.ColorGreen, ColorPalette.ColorGreenBorder),
    Blue(ItemColor.BLUE, ColorPalette.ColorBlue, ColorPalette.ColorBlueBorder);

    companion object
}
