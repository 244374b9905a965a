/*
 * Suspends for one second on each call and ignores the value it is passed.
 */
package playintegrity

import kotlinx.coroutines.delay

class DelayCoroutine : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        delay(1000L)
    }
}
