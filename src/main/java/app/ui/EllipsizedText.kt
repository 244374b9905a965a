package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import app.common2.MessageSink
import app.ui.text.LayoutSummary

/**
 * Text drawn by a TextView, so that its https links can be tapped (each goes to the sink `icon`)
 * and long text can be cut with an ellipsis. `lines` is the extra spacing added to each line,
 * `fontWeight` the colour of the links, `overflow` the code that toTruncateAt maps. After each
 * layout, onTextLayout gets the lines the text needs and whether they pass maxLines.
 */
@Composable
fun EllipsizedText(
    text: String,
    modifier: Modifier = Modifier,
    lines: Float,
    fontSize: TextUnit,
    color: Color,
    fontWeight: Color,
    overflow: Int = 2,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 0,
    onTextLayout: (LayoutSummary) -> Unit = IgnoreArgumentLambda(),
    icon: MessageSink? = null,
) {
    AndroidView(
        factory = TextViewFactory(text, fontSize, maxLines, minLines, color, lines, overflow, icon, fontWeight),
        modifier = modifier,
        update = TextViewUpdater(text, maxLines, minLines, color, lines, overflow, icon, fontWeight) { needed ->
            onTextLayout(LayoutSummary(needed, needed > maxLines))
        },
    )
}
