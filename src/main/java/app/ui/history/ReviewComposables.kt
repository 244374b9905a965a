/*
 * Holds two composable lambdas that can be passed wherever title and subtitle slots are taken,
 * each reading its text from string resources.
 */
package app.ui.history

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object ReviewComposables {
    /**
     * The title is centred across the full width, with 8dp vertical padding and the theme's medium
     * body style.
     */
    val titleSlot: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title_topic_history),
            modifier = Modifier
                .fillMaxWidth(1F)
                .padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    /**
     * The subtitle uses plain default Text styling.
     */
    val subtitleSlot: @Composable () -> Unit = { Text(text = stringResource(id = R.string.description_topic_history)) }
}
