package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * The context that FrilApplication launches its background start job on: a failure there is
 * logged (and so reaches Crashlytics through the app's log tree) instead of ending the process.
 */
object ApplicationCoroutineContext : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Background start job failed")
    }
}
