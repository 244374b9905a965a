/*
 * Reapplies the factory's text properties, except text size, to an existing TextView on each
 * update. It then registers an EllipsisCountListener that carries the given callback.
 */
package app.ui

import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.common2.MessageSink
import app.common2.linkifyUrls
import app.ui.text.toTruncateAt

class TextViewUpdater(
    private val text: String,
    private val maxLines: Int,
    private val minLines: Int,
    private val textColor: Color,
    private val lineSpacing: Float,
    private val ellipsize: Int,
    private val linkify: MessageSink?,
    private val linkTextColor: Color,
    private val listener: (Int) -> Unit,
) : 
Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        textView.text = text
        textView.maxLines = maxLines
        textView.minLines = minLines
        textView.setTextColor(textColor.toArgb())
        textView.setLineSpacing(lineSpacing, 1f)
        textView.ellipsize = toTruncateAt(ellipsize)
        if (linkify != null) {
            textView.setLinkTextColor(linkTextColor.toArgb())
            linkifyUrls(textView, linkify)
        }
        // The listener is registered after the properties are set, so the next layout pass it
        // observes already reflects the new text and line limits.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(EllipsisCountListener(textView, listener))
    }
}
