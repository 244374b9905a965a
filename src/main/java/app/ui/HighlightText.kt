/*
 * Copies the plain text into an annotated string, lays a clickable link over each found hashtag
 * range, and renders the result with Material Text, using HashtagStyles built from the given
 * colour.
 */
package app.ui

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.LinkInteractionListener
import app.common2.findHashtags
import app.theme.HashtagStyles

/**
 * Shows text with every hashtag from findHashtags made clickable. The click passes the hashtag
 * to onHashtagClick.
 */
@Composable
@JvmName("HighlightText")
fun HighlightText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onHashtagClick: (String) -> Unit = {}
) {
    val linkStyles = HashtagStyles.linkStyles(color)
    val builder = AnnotatedString.Builder().apply {
        append(text)

        text.findHashtags().forEach { (hashtag, wordRange) ->
            val clickListener = remember(onHashtagClick, hashtag) { LinkInteractionListener { onHashtagClick(hashtag) } }
            // Ranges from findHashtags are treated as inclusive, so last + 1 is passed as the
            // exclusive end; a tag over indexes 4..8 gets end 9 and links characters 4 through 8.
            addLink(
                LinkAnnotation.Clickable("", linkStyles, clickListener),
                wordRange.first, wordRange.last + 1
            )
        }
    }.toAnnotatedString()

    Text(
        text = builder,
        modifier = modifier,
        style = style,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}
