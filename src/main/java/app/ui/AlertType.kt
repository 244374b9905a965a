/*
 * Defines four alert styles as enum constants, so a caller picks one value and reads all three of
 * its colors together. Each constant only forwards palette entries and holds no state, so a new
 * style needs all three colors supplied.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/**
 * Alert styles, each holding its icon tint, background and border colors from ColorPalette.
 */
enum class AlertType(
    val iconTintColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
) {
    Success(
        iconTintColor = ColorPalette.SuccessIcon,
        backgroundColor = ColorPalette.SuccessBackground,
        borderColor = ColorPalette.SuccessBorder,
    ),
    Info(
        iconTintColor = ColorPalette.InfoIcon,
        backgroundColor = ColorPalette.InfoBackground,
        borderColor = ColorPalette.InfoBorder,
    ),
    Notice(
        iconTintColor = ColorPalette.NoticeIcon,
        backgroundColor = ColorPalette.NoticeBackground,
        borderColor = ColorPalette.NoticeBorder,
    ),
    Warning(
        iconTintColor = ColorPalette.WarningIcon,
        backgroundColor = ColorPalette.WarningBackground,
        borderColor = ColorPalette.WarningBorder,
    ),
}
