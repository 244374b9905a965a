package random

import java.util.Random
import observable.Observing

/**
 * Picks a random value of the range that [range] gives.
 */
class RandomFromRange(private val range: () -> IntRange) : Observing {

    private val random = Random()

    fun get(): Int {
        val values = range()
        return values.first + random.nextInt(values.last - values.first + 1)
    }
}
