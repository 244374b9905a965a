/*
 * Creates a TextView and copies onto it the text, size, line limits, color, extra line spacing and
 * ellipsizing, plus link color and URL linkification when a link sink is given.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import app.common2.MessageSink
import app.common2.linkifyUrls
import app.ui.text.toTruncateAt

class TextViewFactory(
    private val text: String,
    private val textSize: TextUnit,
    private val maxLines: Int,
    private val minLines: Int,
    private val textColor: Color,
    private val lineSpacing: Float,
    private val ellipsize: Int,
    private val linkify: MessageSink?,
    private val linkTextColor: Color,
) : 
Function1<Context, TextView> {
    override fun invoke(context: Context): TextView {
        val tv = TextView(context)
        tv.text = text
        // The raw number is passed without its unit, so the TextView reads it as scaled pixels.
        tv.textSize = textSize.value
        tv.maxLines = maxLines
        tv.minLines = minLines
        tv.setTextColor(textColor.toArgb())
        // Adds lineSpacing pixels between lines and keeps the multiplier at 1, so proportional
        // spacing stays at its default.
        tv.setLineSpacing(lineSpacing, 1f)
        tv.ellipsize = toTruncateAt(ellipsize)
        if (linkify != null) {
            tv.setLinkTextColor(linkTextColor.toArgb())
            linkifyUrls(tv, linkify)
        }
        return tv
    }
}
