/*
 * Draws a full-width title from the string resource of titleSource in the current typography's
 * TextStyle, padded 16dp at the sides and 24dp at the top.
 */
package app.exhibit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.messaging.Text
import app.messaging.LocalTypography

class MessageTextContent(val titleSource: TitleSource, val modifier: Modifier)
{
    @Composable
    operator fun invoke() {
        val title = stringResource(titleSource.titleRes)
        val style = LocalTypography.current.TextStyle
        Text(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
            text = title,
            style = style,
        )
    }
}
