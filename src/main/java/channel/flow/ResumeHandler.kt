/*
 * Close callback that always resumes the continuation with Unit and ignores the cause, so
 * awaitClose returns normally.
 */
package channel.flow

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeHandler(val cont: CancellableContinuation<Unit>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) { cont.resume(Unit) }
}
