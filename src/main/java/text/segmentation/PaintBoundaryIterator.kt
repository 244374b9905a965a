/*
 * Gets both primitives from FollowingBoundaries and PrecedingBoundaries, passing the paint, the
 * text and text.length as the limit.
 */
package text.segmentation

import android.text.TextPaint

internal class PaintBoundaryIterator(
    private val text: CharSequence,
    private val paint: TextPaint,
) : BoundaryIteratorBase() {

    /**
     * The limit is always the full text length, so each search can run to the end of the text.
     */
    override fun followingBoundary(offset: Int): Int {
        return FollowingBoundaries.following(
            paint = paint,
            text = text,
            limit = text.length,
            offset = offset
        )
    }

    override fun precedingBoundary(offset: Int): Int {
        return PrecedingBoundaries.preceding(
            paint = paint,
            text = text,
            limit = text.length,
            offset = offset
        )
    }
}
