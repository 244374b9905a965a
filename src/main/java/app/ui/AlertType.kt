package app.ui

import app.theme.ColorPalette

/**
 * Alert styles, each holding its icon tint, background and border colors as Long values from
 * ColorPalette.
 */
enum class AlertType(
    val iconTintColor: Long,
    val backgroundColor: Long,
    val borderColor: Long,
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
