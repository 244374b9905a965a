/*
 * Toggles the HighlightStyles span over the whole text of an EditText, and changes nothing when
 * the span's presence already matches highlight.
 */
package app.listing2

import android.text.Spannable
import android.widget.EditText

/**
 * Sets/Removes highlight span
 */
internal class HighlightSpanToggle(
    private val highlight: Boolean
) : (EditText) -> Unit {
    override fun invoke(text: EditText) {
        val editable = text.text
        val highlightSpan = HighlightStyles.highlightSpan
        val start = editable.getSpanStart(highlightSpan)
        // getSpanStart returns -1 when this span is not attached to the text.
        if (start == -1) {
            if (highlight) {
                // Inclusive-inclusive flags let the span grow over text typed at either edge.
                editable.setSpan(highlightSpan, 0, text.text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } else if (!highlight) {
            editable.removeSpan(highlightSpan)
        }
    }
}
