package observable

import java.util.Random

/**
 * Picks a random element of a list that is made on first use.
 */
class LazyValue<T>(values: () -> List<T>) : Observing {

    private val values by lazy(values)
    private val random = Random()

    fun value(): T = values[random.nextInt(values.size)]

    fun get(): T = value()
}
