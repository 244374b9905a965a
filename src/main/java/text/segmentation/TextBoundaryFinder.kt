/*
 * Holds two untyped fields and reads them in two ways. The four boundary queries cast them to a
 * CharSequence and a WordSegmenter and skip boundaries that touch whitespace. m() casts them to
 * e_2 and b_2 and looks up a value in a map that is loaded lazily. An instance works only for the
 * calls that match the objects it was built with; the other calls throw ClassCastException.
 */
package text.segmentation

import com.google.android.gms.internal.clearcut.b_2
import com.google.android.gms.internal.clearcut.e_2
import com.google.android.gms.internal.clearcut.f_2
import com.google.android.gms.internal.clearcut.j_2

public class TextBoundaryFinder(
    private val text: Any,
    private val segmenter: Any,
) : BoundaryFinder, j_2 {

    override fun nextStartBoundary(offset: Int): Int {
        val chars = this.text as CharSequence
        var segmentOffset = offset

        // Before each step the segmenter is updated at the current offset. Boundaries whose first
        // character is whitespace are skipped. Example with word breaks 0, 1, 3, 4 in "a  b": from
        // 0, 1 is skipped because it is a space, and 3 is returned. Reaching text.length returns
        // -1, since no word starts there.
        do {
            val wordSegmenter = this.segmenter as WordSegmenter
            wordSegmenter.update(segmentOffset)
            segmentOffset = wordSegmenter.iterator.following(segmentOffset)
            if (segmentOffset == -1 || segmentOffset == chars.length) {
                return -1
            }
        } while (Character.isWhitespace(chars[segmentOffset]))

        return segmentOffset
    }

    override fun previousEndBoundary(offset: Int): Int {
        val chars = this.text as CharSequence
        var segmentOffset = offset

        // Checks the character before each boundary, so an end never follows whitespace. Example
        // in "a  b": from 4, boundary 3 is skipped and 1 is returned. Reaching 0 returns -1.
        do {
            val wordSegmenter = this.segmenter as WordSegmenter
            wordSegmenter.update(segmentOffset)
            segmentOffset = wordSegmenter.iterator.preceding(segmentOffset)
            if (segmentOffset == -1 || segmentOffset == 0) {
                return -1
            }
        } while (Character.isWhitespace(chars[segmentOffset - 1]))

        return segmentOffset
    }

    override fun previousStartBoundary(offset: Int): Int {
        val chars = this.text as CharSequence
        var segmentOffset = offset

        // Unlike previousEndBoundary, offset 0 is an allowed start. preceding always returns less
        // than offset, so chars[segmentOffset] stays in range.
        do {
            val wordSegmenter = this.segmenter as WordSegmenter
            wordSegmenter.update(segmentOffset)
            segmentOffset = wordSegmenter.iterator.preceding(segmentOffset)
            if (segmentOffset == -1) {
                return -1
            }
        } while (Character.isWhitespace(chars[segmentOffset]))

        return segmentOffset
    }

    override fun nextEndBoundary(offset: Int): Int {
        val chars = this.text as CharSequence
        var segmentOffset = offset

        // following always returns more than offset, so segmentOffset - 1 never falls below 0. The
        // text length is an allowed end.
        do {
            val wordSegmenter = this.segmenter as WordSegmenter
            wordSegmenter.update(segmentOffset)
            segmentOffset = wordSegmenter.iterator.following(segmentOffset)
            if (segmentOffset == -1) {
                return -1
            }
        } while (Character.isWhitespace(chars[segmentOffset - 1]))

        return segmentOffset
    }

    // Looks up the flag value, loading and caching the map unless caching is disabled for debugging.
    override fun m(): Any? {
        val flag = this.text as e_2
        val cache = this.segmenter as b_2
        var map: Map<*, *>? =
            if (e_2.d() && (e_2.b(f_2("gms:phenotype:phenotype_flag:debug_disable_caching")) as Boolean)) {
                cache.a()
            } else {
                cache.e
            }
        // Double-checked fill: cache.e is read again under the lock on cache.d, so only one caller
        // loads the map and stores it.
        if (map == null) {
            synchronized(cache.d) {
                map = cache.e
                if (map == null) {
                    val loaded = cache.a()
                    map = loaded
                    cache.e = loaded
                }
            }
        }
        // A missing key, or a map that is still null after loading, gives null.
        return (map ?: emptyMap<Any?, Any?>())[flag.b] as String?
    }
}
