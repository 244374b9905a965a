/*
 * Provides one shared coroutine scope for background work on the IO dispatcher. The supervisor job
 * keeps one failed child from cancelling its siblings, and uncaught exceptions are logged as
 * warnings instead of crashing the process.
 */
package app.serviceconfig

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A coroutine scope responsible for running jobs in the background (e.g. service config fetching) */
internal object BackgroundCoroutineScope : CoroutineScope {

    override val coroutineContext = Dispatchers.IO +
        SupervisorJob() +
        LoggingExceptionHandler(CoroutineExceptionHandler)

    /**
     * Registered under the standard CoroutineExceptionHandler key so that launched coroutines find
     * it as their handler.
     */
    private class LoggingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.w("r10.one.auth.core", "Non-critical background job failed with exception", exception)
        }
    }
}
