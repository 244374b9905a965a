/*
 * A context element registered under the CoroutineExceptionHandler key, so a context holding it
 * sends uncaught exceptions to handleException.
 */
package app.coroutines.main

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class MainExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    @Volatile
    private var _preHandler: Any = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
