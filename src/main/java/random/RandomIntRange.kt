package random

import java.util.Random
import observable.Observing

/**
 * A random yes/no: each pick draws a number in 1..[range] and is yes when it is at most [hits],
 * so (1, 1) is always yes and (2, 1) is yes half the time.
 */
class RandomIntRange(private val range: Int, private val hits: Int) : Observing {

    private val random = Random()

    fun next(): Boolean = 1 + random.nextInt(range) <= hits

    fun value(): Boolean = next()

    operator fun invoke(): Boolean = next()
}
