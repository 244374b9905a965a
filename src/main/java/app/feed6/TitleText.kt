/*
 * Composable title text. It adds a trailing ideographic space to the title and picks the font size
 * from the highlighted flag.
 */
package app.feed6

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.FontSizes

internal class TitleText(
    private val title: String,
    private val highlighted: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Appends an ideographic space (U+3000).
        val formattedTitle = "$title\u3000"
        val fontSize = if (highlighted) FontSizes.smallSize else FontSizes.tinySize
        // The 4 dp horizontal padding sits outside the text. It is separate from the appended
        // space, which is part of the string.
        Text(
            text = formattedTitle,
            modifier = Modifier.padding(horizontal = 4.dp),
            fontSize = fontSize,
        )
    }
}
