/*
 * Marks hashtags in an EditText after every edit by giving each one an underline and a colour. On
 * each edit it removes the spans it added last time and scans the whole text again with a regex. A
 * hashtag is a "#" run that starts the text or follows whitespace. Tags that contain emoji are
 * left plain. The optional callback receives true if any tag was marked, and false for empty text.
 * While the IME still holds a composing span, the watcher does nothing.
 */
package jp.co.ixralia.fril.corecomponent.component.utils.general

import app.common2.EmojiSupport
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import jp.co.ixralia.fril.R
import timber.log.Timber
import java.util.regex.Pattern

class HashTagTextWatcher(
    private val textView: EditText,
    private val onHashTagsChanged: ((Boolean) -> Unit)? = null
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NOP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NOP
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable.isNullOrEmpty()) {
            onHashTagsChanged?.invoke(false)
            return
        }
        // Spans are read and written on textView.text, not on the editable. If that text is not
        // Spannable, the method returns without invoking the callback.
        val spannable = textView.text as? Spannable ?: return

        // Any span flagged SPAN_COMPOSING means input is mid-composition. Restyling and the
        // callback are then left to a later call.
        val hasComposingSpan = spannable.getSpans(0, spannable.length, Any::class.java)
            .any { spannable.getSpanFlags(it) and Spannable.SPAN_COMPOSING == Spannable.SPAN_COMPOSING }

        if (hasComposingSpan) {
            return
        }

        // Only spans implementing the HashTagSpan marker are removed, so styling from other
        // sources survives the rescan.
        spannable.getSpans(0, spannable.length, HashTagSpan::class.java).forEach {
            spannable.removeSpan(it)
        }

        val matcher = HASH_TAG_PATTERN.matcher(editable)
        var isHashTagDetected = false
        while (matcher.find()) {
            if (matcher.groupCount() == 2) {
                // Group 2 is nested at the end of group 1, so the tag is just group 1. For "hi
                // #sale", group 1 is "#sale" at 3..8.
                val tag = editable.subSequence(matcher.start(1), matcher.end(2))
                val start = matcher.start(1)
                val end = matcher.end(1)

                Timber.e("detected hash tag. start:=$start, end:=$end, tag:=$tag")

                // A tag with emoji gets no spans and does not count toward isHashTagDetected.
                if (EmojiSupport.containsEmoji(tag)) {
                    continue
                }

                // With EXCLUSIVE_EXCLUSIVE, typing at either edge does not stretch the span. The
                // next rescan rebuilds the spans anyway.
                spannable.setSpan(
                    HashTagUnderlineSpan(),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    HashTagColorSpan(textView.context.getColor(R.color.fril_primary)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                isHashTagDetected = true
            }
        }
        // Called with false when no tag remains; skipped while composing.
        onHashTagsChanged?.invoke(isHashTagDetected)
    }

    sealed class HashTagStyle {

        data class Clickable(private val listener: HashTagClickListener? = null) : HashTagStyle()

        object DefaultHashTagStyle : HashTagStyle()
    }

    internal class HashTagColorSpan(color: Int) : ForegroundColorSpan(color), HashTagSpan {

    }

    internal class HashTagUnderlineSpan : UnderlineSpan(), HashTagSpan {

    }

    internal class ClickableHashTagSpan : ClickableSpan(), HashTagSpan {
        override fun onClick(widget: View) {
            throw NullPointerException()
        }
    }

    internal interface HashTagSpan

    companion object {
        // 行頭または空白の直後にある「#」から空白の手前までをハッシュタグとして検出する
        private val HASH_TAG_PATTERN = Pattern.compile("(?:^|\\s)(#([^\\s]+))[^\\s]?")
    }
}
