/*
 * Wraps any BoundaryFinder as an android.text.SegmentFinder. The private adapter forwards each of
 * the four queries unchanged, so -1 results reach callers as SegmentFinder.DONE.
 */
package text.segmentation

import android.text.SegmentFinder

object SegmentFinderFactory {

    fun createSegmentFinder(boundaryFinder: BoundaryFinder): SegmentFinder {
        return SegmentFinderAdapter(boundaryFinder)
    }

    /**
     * Has no state of its own: every answer comes from the wrapped finder.
     */
    private class SegmentFinderAdapter(private val finder: BoundaryFinder) : SegmentFinder() {

        override fun nextEndBoundary(offset: Int): Int {
            return finder.nextEndBoundary(offset)
        }

        override fun nextStartBoundary(offset: Int): Int {
            return finder.nextStartBoundary(offset)
        }

        override fun previousEndBoundary(offset: Int): Int {
            return finder.previousEndBoundary(offset)
        }

        override fun previousStartBoundary(offset: Int): Int {
            return finder.previousStartBoundary(offset)
        }
    }
}
