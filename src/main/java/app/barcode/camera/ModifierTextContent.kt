/*
 * Draws the scanning caption in the theme's small body style, with size and placement set by the
 * modifier given at construction.
 */
package app.barcode.camera

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import jp.co.ixralia.fril.R

internal class ModifierTextContent(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        val text = stringResource(R.string.picture_list_scanning_caption)
        val style = MaterialTheme.typography.bodySmall
        // Visible overflow lets text past the bounds draw instead of being clipped or ellipsized.
        Text(
            text = text,
            modifier = modifier,
            overflow = TextOverflow.Visible,
            style = style,
        )
    }
}
