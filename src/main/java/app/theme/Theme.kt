package app.theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp

/** Material colors of the app, built from [ColorPalette]. */
val AppColorScheme: Colors = lightColors(
    primary = ColorPalette.primary,
    primaryVariant = ColorPalette.primary,
    secondary = ColorPalette.accent,
    background = ColorPalette.background,
    surface = ColorPalette.surface,
    onPrimary = ColorPalette.white,
    onSecondary = ColorPalette.white,
    onBackground = ColorPalette.textPrimary,
    onSurface = ColorPalette.textPrimary,
)

/** The app's Material theme around Compose content. */
object AppTheme {
    val horizontalPadding: Dp = ListDimens.horizontalPadding
    val backgroundColor: Color = ColorPalette.background

    @JvmStatic
    @Composable
    fun ThemedContent(content: @Composable () -> Unit) {
        MaterialTheme(colors = AppColorScheme, content = content)
    }

    /** `AppTheme { ... }`, as the screens call it. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ThemedContent(content)
}

/** Same theme, under the name the activities use. */
object FrilTheme {
    val colorScheme: Colors get() = AppColorScheme

    @JvmStatic
    @Composable
    fun ThemedContent(content: @Composable () -> Unit) = AppTheme.ThemedContent(content)

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = AppTheme.ThemedContent(content)
}

/** Colors read as Material colors by a few screens. */
object AppColors {
    val Primary: Color = ColorPalette.primary
    val Secondary: Color = ColorPalette.accent
    val background: Color = ColorPalette.background
    val topBarBackground: Color = ColorPalette.appBarBackground
    val aiGray: Color = Color(0xFFF2F2F7)
    val border: Color = ColorPalette.Border

    @Composable
    fun background(): Color = MaterialTheme.colors.background
}

/** Button colors of the design system (Material buttons). */
object ColorDefaults {
    /** Transparent button whose content keeps [contentColor], also while disabled. */
    @Composable
    fun contentColors(contentColor: Color = ColorPalette.textPrimary): ButtonColors =
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            disabledContentColor = contentColor,
        )

    @Composable
    fun outlinedColors(contentColor: Color = ColorPalette.textPrimary): ButtonColors =
        ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent, contentColor = contentColor)

    @Composable
    fun outlinedButtonColors(contentColor: Color = ColorPalette.primary): ButtonColors =
        ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent, contentColor = contentColor)

    @Composable
    fun textColors(contentColor: Color = ColorPalette.link): ButtonColors =
        ButtonDefaults.textButtonColors(contentColor = contentColor)

    @Composable
    fun buttonColors(backgroundColor: Color = ColorPalette.primary): ButtonColors =
        ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = ColorPalette.buttonContentColor,
            disabledBackgroundColor = ColorPalette.inactive,
            disabledContentColor = ColorPalette.buttonContentColor,
        )

    /** Text button drawn in the inactive color, enabled or not. */
    @Composable
    fun disabledColors(): ButtonColors =
        ButtonDefaults.textButtonColors(contentColor = ColorPalette.inactive, disabledContentColor = ColorPalette.inactive)
}

@Composable
fun textButtonColors(): ButtonColors = ColorDefaults.textColors()

/** Font families; the app bundles no font files, so they fall back to the platform's. */
object AppFonts {
    val fontFamily: FontFamily = FontFamily.SansSerif
    val primaryFamily: FontFamily = FontFamily.SansSerif
    val primary: FontFamily = FontFamily.SansSerif
    val numeric: FontFamily = FontFamily.SansSerif
    val Heading: FontFamily = FontFamily.SansSerif
    val Label: FontFamily = FontFamily.SansSerif
}

object AppTypography {
    val fontFamily: FontFamily = AppFonts.fontFamily
    val priceFontFamily: FontFamily = AppFonts.numeric
}

object FrilTypography {
    val fontFamily: FontFamily = AppFonts.fontFamily
}

val ValueFontFamily: FontFamily = AppFonts.numeric

/** Font of the icon glyphs (stars and the like). */
object IconFonts {
    val fontFamily: FontFamily = FontFamily.Default
    val cachedFont: FontFamily = fontFamily

    fun cachedFont(): FontFamily = cachedFont
}

fun iconFontFamily(): FontFamily = IconFonts.fontFamily

/** Text style of the text fields: the given style in the app font unless it names its own. */
@Composable
fun textStyleFor(textStyle: TextStyle): TextStyle =
    TextStyle(fontFamily = AppFonts.fontFamily).merge(textStyle)

@Composable
fun defaultTextStyle(textStyle: TextStyle): TextStyle = textStyleFor(textStyle)

/** Link styles: the link drawn in [color] and underlined. */
object HashtagStyles {
    fun linkStyles(color: Color): TextLinkStyles = TextLinkStyles(style = SpanStyle(color = color))
}

fun linkStyles(): TextLinkStyles =
    TextLinkStyles(style = SpanStyle(color = ColorPalette.link, textDecoration = TextDecoration.Underline))

val VerifiedBadgeColor: Color = ColorPalette.verified
val BannerContentColor: Color = ColorPalette.white
val BadgeColor: Color = ColorPalette.badgeBackground
val AccentColor: Color = ColorPalette.accent
val LabelTextColor: Color = ColorPalette.textSecondary
val WidgetFontFamily: FontFamily = AppFonts.fontFamily
val TitleFontSize: TextUnit = FontSizes.caption
val IconBackground: Color = ColorPalette.iconSecondary.copy(alpha = 0.1f)
