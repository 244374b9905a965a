/*
 * Stores one shared RowScope composable that shows a save label in the label font size.
 */
package app.filter

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.FontSizes

internal object TextButtonSingletons {
    /**
     * Uses FontSizes.labelSize instead of typography, so its size follows the app's font size
     * setting rather than the theme's text styles.
     */
    val text: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.save),
            fontSize = FontSizes.labelSize
        )
    }
}
