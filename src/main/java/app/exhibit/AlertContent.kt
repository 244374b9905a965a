/*
 * Renders an alert body from the message state: a bold title, then the message text, which is cut
 * to two lines with an ellipsis unless expanded.
 */
package app.exhibit

import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text

class AlertContent(val state: AuthenticityMessageUiState, private val expanded: Boolean)
{
    @Composable
    fun content()
    {
        Text(text = state.contents.title, fontWeight = FontWeight.Bold)
        // When expanded, Int.MAX_VALUE lifts the line limit, and animateContentSize animates the
        // height change when the flag toggles.
        val maxLines = if (expanded) Int.MAX_VALUE else 2
        Text(modifier = Modifier.animateContentSize(), text = state.contents.message, overflow = TextOverflow.Ellipsis, maxLines = maxLines)
    }
}
