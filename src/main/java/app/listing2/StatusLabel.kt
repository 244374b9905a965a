/*
 * Shows an active or inactive status caption whose text, colour and content alpha all follow the
 * enabled flag.
 */
package app.listing2

import jp.co.ixralia.fril.R
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.theme.ColorPalette

@Composable
fun StatusLabel(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.caption
) {
    CompositionLocalProvider(
        LocalContentAlpha provides if (enabled) 0.87f else 0.54f
    ) {
        val text = stringResource(
            if (enabled) R.string.active else R.string.inactive
        )
        // When disabled, Color.Unspecified makes Material Text fall back to the style colour or
        // the current content colour at the 0.54 alpha provided above; when enabled, the explicit
        // active colour is used as given.
        val color = if (enabled) ColorPalette.statusActive else Color.Unspecified
        Text(
            text = text,
            modifier = modifier,
            color = color,
            style = textStyle
        )
    }
}
