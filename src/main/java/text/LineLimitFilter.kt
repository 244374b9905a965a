package text

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a text editor's text to [MAX_LINES] lines: an edit that would add line breaks beyond that
 * is dropped. The text panels give their editors five lines before setting this filter.
 */
class LineLimitFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val lines = 1 + dest.count { it == '\n' } - dest.subSequence(dstart, dend).count { it == '\n' } +
            source.subSequence(start, end).count { it == '\n' }
        return if (lines <= MAX_LINES) null else ""
    }

    companion object {
        const val MAX_LINES = 5
    }
}
