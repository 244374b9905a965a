/*
 * Declares the four next/previous start/end offset queries. The segmentation classes implement
 * them and the SegmentFinder adapter forwards to them.
 */
package text.segmentation

public interface BoundaryFinder {

    public fun nextStartBoundary(offset: Int): Int

    public fun nextEndBoundary(offset: Int): Int

    public fun previousStartBoundary(offset: Int): Int

    public fun previousEndBoundary(offset: Int): Int
}
