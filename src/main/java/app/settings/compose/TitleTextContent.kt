/*
 * Shows a title from a UiString, resolved inside composition, as body1 text with 16 dp horizontal
 * padding.
 */
package app.settings.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.messaging.UiString
import app.messaging.resolveComposable

internal class TitleTextContent(
    private val titleSource: UiString,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = resolveComposable(titleSource),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.body1
        )
    }
}
