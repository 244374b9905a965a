/*
 * Renders up to two single-line overline texts and skips any text that is empty. When both are
 * empty nothing is emitted. No container is created here, so the caller's layout decides where the
 * texts are placed.
 */
package app.listing2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class TextPairContent(
    private val firstText: String,
    private val secondText: String
) {
    @Composable
    operator fun invoke() {
        if (firstText.isNotEmpty()) {
            Text(
                text = firstText,
                maxLines = 1,
                style = MaterialTheme.typography.overline
            )
        }
        if (secondText.isNotEmpty()) {
            Text(
                text = secondText,
                maxLines = 1,
                style = MaterialTheme.typography.overline
            )
        }
    }
}
