package random

import java.util.Random
import observable.Observing

/**
 * A seeded source of random indexes: the same seed gives the same sequence, so a layout drawn
 * again with its seed looks the same.
 */
class RandomIndex(seed: Long) : Observing {

    constructor(seed: Int) : this(seed.toLong())

    private val random = Random(seed)

    /** An index in 0 until [size]. */
    fun nextInt(size: Int): Int = random.nextInt(size)

    /** A value in [range], both ends included. */
    fun nextInt(range: IntRange): Int = range.first + random.nextInt(range.last - range.first + 1)

    fun next(size: Int): Int = nextInt(size)
}
