/*
 * Shows a UiString as dialog text under a content alpha picked from the content color's luminance
 * and the theme's lightness.
 */
package app.auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.luminance
import app.messaging.UiString

@Composable
internal fun ColumnScope.AlertDialogContent(
    item: UiString,
    padding: PaddingValues,
) {
    // Full alpha when the content color contrasts with the theme, otherwise 0.87.
    val resolvedColor = LocalContentColor.current
    // Light themes require luminance above 0.5 and dark themes below 0.5, so exactly 0.5 never
    // qualifies.
    val contrastRatio = if (MaterialTheme.colors.isLight) {
        resolvedColor.luminance() > 0.5
    } else {
        resolvedColor.luminance() < 0.5
    }
    // Example: luminance 0.8 in a light theme yields alpha 1f, while 0.2 yields 0.87f.
    val alpha = if (contrastRatio) 1f else 0.87f
    CompositionLocalProvider(
        LocalContentAlpha provides alpha,
        content = { DialogTextContent(items = item) },
    )
}
