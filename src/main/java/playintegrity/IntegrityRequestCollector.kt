/*
 * Collects an Int state flow for a given scope. When a value equals config.mode while the token
 * task is still pending, it cancels the scope and resumes the shared callback with null.
 * StatusCollector holds the state each emission needs. The invoked flag is shared with the success
 * and failure handlers, so whichever path is first is the only one that resumes.
 */
package playintegrity

import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicBoolean

// Gives up on the request when the state flow reaches the configured mode before the task is done.
class IntegrityRequestCollector(
    val stateFlow: Flow<Int>,
    val config: ClientAssertionConfig,
    val tokenTask: Task<IntegrityTokenResponse>,
    val invoked: AtomicBoolean,
    val callback: ContinuationResumer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateFlow.collect(
            StatusCollector(
                config = config,
                tokenTask = tokenTask,
                scope = scope,
                invoked = invoked,
                callback = callback
            )
        )
    }

    class StatusCollector(
        val config: ClientAssertionConfig,
        val tokenTask: Task<IntegrityTokenResponse>,
        val scope: CoroutineScope,
        val invoked: AtomicBoolean,
        val callback: ContinuationResumer
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // For example, with mode 2, emitting 1 does nothing, while emitting 2 before the task
            // completes gives up; once the task is complete, every value is ignored.
            if (value == config.mode && !tokenTask.isComplete) {
                scope.cancel(null)
                // If the success or failure listener already set the flag, the callback is skipped
                // here.
                if (!invoked.getAndSet(true)) callback.resume(null)
            }
        }
    }
}
