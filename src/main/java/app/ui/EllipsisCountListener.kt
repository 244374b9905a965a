package app.ui

import android.text.StaticLayout
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Reports once, after the next layout of the view, the number of lines its whole text needs at
 * the view's width, then unregisters itself. When the last shown line is ellipsized, the text is
 * measured again without a line limit.
 */
class EllipsisCountListener(
    private val textView: TextView,
    private val listener: (Int) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val layout = textView.layout ?: return
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val last = layout.lineCount - 1
        val lines = if (last >= 0 && layout.getEllipsisCount(last) > 0) {
            val text = textView.text
            StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, layout.width)
                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                .setIncludePad(textView.includeFontPadding)
                .build()
                .lineCount
        } else {
            layout.lineCount
        }
        listener(lines)
    }
}
