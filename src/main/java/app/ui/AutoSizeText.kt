package app.ui

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/**
 * Text that starts at the style's font size and shrinks step by step until it fits in [maxLines],
 * but not below [minFontSize]; text that still does not fit there is cut as [overflow] says.
 */
@Composable
fun AutoSizeText(
    text: String,
    minFontSize: TextUnit,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // Restarts from the full size whenever the text or the style changes.
    var fontSize by remember(text, style) { mutableStateOf(style.fontSize) }
    var fitted by remember(text, style) { mutableStateOf(false) }
    Text(
        text = text,
        // Nothing is drawn until a size fits, so the shrinking steps never flash on screen.
        modifier = modifier.drawWithContent { if (fitted) drawContent() },
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
        onTextLayout = { result ->
            val next = if (fontSize.isSpecified) fontSize * 0.9f else fontSize
            if (result.hasVisualOverflow && fontSize.isSpecified && minFontSize.isSpecified && next.value >= minFontSize.value) {
                fontSize = next
            } else {
                fitted = true
            }
        },
    )
}
