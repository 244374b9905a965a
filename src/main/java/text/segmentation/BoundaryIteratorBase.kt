/*
 * Derives the four boundary queries from two primitives that subclasses supply, followingBoundary
 * and precedingBoundary, with -1 meaning no boundary.
 */
package text.segmentation

public abstract class BoundaryIteratorBase : BoundaryFinder {

    /**
     * A following boundary counts as a start only if another boundary comes after it. Example with
     * boundaries 0, 1, 2 in "ab": from 0 the result is 1, from 1 it is -1.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val following = followingBoundary(offset)
        return if (following == -1) -1
        else if (followingBoundary(following) == -1) -1
        else following
    }

    /**
     * Mirror rule: a preceding boundary counts as an end only if another boundary comes before it,
     * so the first boundary is never an end.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val preceding = precedingBoundary(offset)
        return if (preceding == -1) -1
        else if (precedingBoundary(preceding) == -1) -1
        else preceding
    }

    override fun previousStartBoundary(offset: Int): Int {
        return precedingBoundary(offset)
    }

    override fun nextEndBoundary(offset: Int): Int {
        return followingBoundary(offset)
    }

    public abstract fun followingBoundary(offset: Int): Int

    public abstract fun precedingBoundary(offset: Int): Int
}
