/*
 * Computes caret targets for next-word and previous-word moves from a WordSegmenter's iterator and
 * its isStart, isEnd, isWord and isSpace checks. Before each query both methods call
 * segmenter.update with the offset about to be queried. When no boundary is found, both return the
 * starting offset. Three setters write given objects to fields of a PurchaseItemListActivity.
 */
package text.segmentation

import app.brands.DataRepository
import app.host.config.ServerEnvHeaderProvider
import editevents.EventSink
import jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListActivity
import java.text.BreakIterator

object WordBoundaries {

    /**
     * Returns the boundary offset when moving to the next word. If no boundary can be found,
     * the [offset] position is returned.
     */
    fun nextWordBoundary(segmenter: WordSegmenter, offset: Int): Int {
        segmenter.update(offset)
        val breakIterator = segmenter.iterator
        val boundary: Int

        // When the next break is a word start, the loop walks forward from offset itself and stops
        // at the first position that is a start but not an end, or at DONE. If offset already
        // meets that test, offset is returned unchanged.
        if (segmenter.isStart(breakIterator.following(offset))) {
            segmenter.update(offset)
            var current = offset
            while (current != BreakIterator.DONE &&
                (segmenter.isEnd(current) || !segmenter.isStart(current))
            ) {
                segmenter.update(current)
                current = breakIterator.following(current)
            }
            boundary = current
        } else {
            segmenter.update(offset)
            // Otherwise: inside a word, stay at offset if it is a break that is not whitespace, or
            // else take the next break. In whitespace, take the next break. Anything else gives
            // DONE.
            if (segmenter.isWord(offset)) {
                boundary = if (breakIterator.isBoundary(offset) && !segmenter.isSpace(offset)) {
                    offset
                } else {
                    breakIterator.following(offset)
                }
            } else if (segmenter.isSpace(offset)) {
                boundary = breakIterator.following(offset)
            } else {
                boundary = BreakIterator.DONE
            }
        }

        // DONE (-1) maps back to offset, so at the end of the text the caret stays where it is.
        return if (boundary == BreakIterator.DONE) offset else boundary
    }

    /**
     * Returns the boundary offset when moving to the previous word. If no boundary can be
     * found, the [offset] position is returned.
     *
     * @return a zero based character offset.
     */
    fun previousWordBoundary(segmenter: WordSegmenter, offset: Int): Int {
        segmenter.update(offset)
        val breakIterator = segmenter.iterator
        val boundary: Int

        // Mirror of the forward walk: when the previous break is an end, the loop walks backward
        // from offset and stops at the first end that is not also a start, or at DONE.
        if (segmenter.isEnd(breakIterator.preceding(offset))) {
            segmenter.update(offset)
            var current = offset
            while (current != BreakIterator.DONE &&
                (!segmenter.isEnd(current) || segmenter.isStart(current))
            ) {
                segmenter.update(current)
                current = breakIterator.preceding(current)
            }
            boundary = current
        } else {
            segmenter.update(offset)
            // In whitespace, stay at offset if it is a break outside a word, or else step back one
            // break. Inside a word, step back once. Anything else gives DONE.
            if (segmenter.isSpace(offset)) {
                boundary = if (breakIterator.isBoundary(offset) && !segmenter.isWord(offset)) {
                    offset
                } else {
                    breakIterator.preceding(offset)
                }
            } else if (segmenter.isWord(offset)) {
                boundary = breakIterator.preceding(offset)
            } else {
                boundary = BreakIterator.DONE
            }
        }

        return if (boundary == BreakIterator.DONE) offset else boundary
    }

    /**
     * Each setter writes its argument to the activity field named in its body, whatever the
     * parameter name suggests.
     */
    fun setHandler(activity: PurchaseItemListActivity, handler: EventSink) {
        activity.busEventRepository = handler
    }

    fun setSource(activity: PurchaseItemListActivity, source: DataRepository) {
        activity.screenTracker = source
    }

    fun setItemList(activity: PurchaseItemListActivity, itemList: ServerEnvHeaderProvider) {
        activity.navigationLogger = itemList
    }
}
