/*
 * Renders a filled button's label through renderText, bold at the tiny font size and clipped to
 * one line, with the text read from a string resource.
 */
package app.campaign

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.FontSizes
import app.ui.renderText

internal object FilledButtonContent {
    @Composable
    fun Content() {
        val filledButtonName = stringResource(2131952928)
        renderText(
            text = filledButtonName,
            fontSize = FontSizes.tinySize,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
}
