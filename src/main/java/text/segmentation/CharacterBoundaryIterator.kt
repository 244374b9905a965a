/*
 * Answers both primitives with the JDK character BreakIterator, set to the sequence's toString()
 * at construction. It returns BreakIterator.DONE (-1) when no boundary exists in that direction.
 */
package text.segmentation

import java.text.BreakIterator

public class CharacterBoundaryIterator(sequence: CharSequence) : BoundaryIteratorBase() {

    @Suppress("HasPlatformType")
    private val iterator = BreakIterator.getCharacterInstance().also {
        it.setText(sequence.toString())
    }

    /**
     * BreakIterator.following and preceding throw IllegalArgumentException for offsets outside the
     * text.
     */
    override fun followingBoundary(offset: Int): Int {
        return iterator.following(offset)
    }

    override fun precedingBoundary(offset: Int): Int {
        return iterator.preceding(offset)
    }
}
