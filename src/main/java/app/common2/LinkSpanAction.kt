/*
 * Callback that takes a match position and a URL, marks the URL in the SpannableStringBuilder with
 * a clickable span, and records the find in a shared flag.
 */
package app.common2

import android.text.SpannableStringBuilder
import android.text.Spanned
import kotlin.jvm.internal.Ref

class LinkSpanAction(
    private val pattern: String,
    private val builder: SpannableStringBuilder,
    private val found: Ref.BooleanRef,
    private val listener: MessageSink?
) : (Int, String) -> Unit {
    override fun invoke(index: Int, url: String) {
        val start: Int = pattern.indexOf(url, index)
        val end: Int = pattern.indexOf(url, index) + url.length
        builder.setSpan(
            UrlClickableSpan(listener, url),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        found.element = true
    }
}
