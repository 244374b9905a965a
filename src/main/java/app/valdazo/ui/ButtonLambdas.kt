/*
 * Holds composable content lambdas as stored values, so the same label and text blocks can be
 * passed straight in as content parameters, as CardContent does for its outlined button and its
 * dimmed second line.
 */
package app.valdazo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

object ButtonLambdas {
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131953244),
            fontWeight = FontWeight.Bold
        )
    }

    val paddedText: @Composable () -> Unit = {
        Text(text = stringResource(2131953245), modifier = Modifier.padding(top = 9.dp))
    }

    /**
     * The accent color and bold weight go into a copy of the theme's body1 style rather than into
     * separate Text parameters.
     */
    val outlinedLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131953243),
            style = MaterialTheme.typography.body1.copy(color = ColorPalette.accent, fontWeight = FontWeight.Bold)
        )
    }

}
