package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that view models and use cases switch to: [io] for blocking file and network
 * calls, [background] and [default] for CPU work off the main thread.
 */
object AppDispatchers {
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val background: CoroutineDispatcher get() = Dispatchers.Default
    val default: CoroutineDispatcher get() = Dispatchers.Default
}
