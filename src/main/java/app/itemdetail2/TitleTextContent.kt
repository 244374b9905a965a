package app.itemdetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/**
 * TitleTextContent: Displays the title of the contents, filling the remaining row width
 * and aligned to the end.
 */
class TitleTextContent(private val item: BannerItem) {
    /**
     * Reads the title and the body1 style for the text.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val text = item.contents
        val typography = MaterialTheme.typography.body1

        Text(
            text = text,
            modifier = with(rowScope) {
                // The weight is only available through the row scope. With fill set to true the
                // text takes all remaining width, so end alignment pushes it against the row's
                // end.
                Modifier.weight(
                    weight = 1.0f,
                    fill = true
                )
            },
            textAlign = TextAlign.End,
            style = typography
        )
    }
}
