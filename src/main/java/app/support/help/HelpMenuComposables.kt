package app.support.help

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.FontSizes
import app.theme.IconFonts

/**
 * Reusable Compose content used by HelpMenu.
 */
internal val HelpMenuContent: @Composable () -> Unit = {
    Text(
        text = "\ue904",
        fontSize = FontSizes.headlineLargeSize,
        fontFamily = IconFonts.cachedFont
    )
}
