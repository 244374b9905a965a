package observable

import java.util.Random

/**
 * Picks a random element of the values that [values] gives.
 */
class Observable<T>(private val values: () -> Array<T>) : Observing {

    private val random = Random()

    fun value(): T {
        val all = values()
        return all[random.nextInt(all.size)]
    }

    fun get(): T = value()

    operator fun invoke(): T = value()
}
