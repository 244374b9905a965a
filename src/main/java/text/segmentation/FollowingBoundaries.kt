package text.segmentation

import android.graphics.Paint
import android.text.TextPaint

/** Next grapheme-cluster boundary after [offset], as the paint's text layout places the cursor. */
internal object FollowingBoundaries {
    fun following(paint: TextPaint, text: CharSequence, limit: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, limit, false, offset, Paint.CURSOR_AFTER)
}

/** Previous grapheme-cluster boundary before [offset], as the paint's text layout places the cursor. */
internal object PrecedingBoundaries {
    fun preceding(paint: TextPaint, text: CharSequence, limit: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, limit, false, offset, Paint.CURSOR_BEFORE)
}
