/*
 * Draws the text_profile string as subtitle2 text with weight 1f, filling the Row's leftover
 * width; its body is identical to SubtitleTextContent, so edits to one do not reach the other.
 */
package profile

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

class TitleTextContent {
    @Composable
    operator fun RowScope.invoke() {
        val text = stringResource(id = R.string.text_profile)
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.subtitle2
        )
    }
}
