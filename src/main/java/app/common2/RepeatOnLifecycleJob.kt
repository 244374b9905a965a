/*
 * Registers a lifecycle observer bound to a producer scope, then suspends until the scope closes
 * and hands the owner and observer to AwaitCloseAction.
 */
package app.common2

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RepeatOnLifecycleJob(private val lifecycleOwner: LifecycleOwner) {

    internal suspend operator fun invoke(scope: ProducerScope<Nothing?>) {
        val observer = LifecycleScopeObserver(scope)
        lifecycleOwner.lifecycle.addObserver(observer)

        scope.awaitClose(AwaitCloseAction(lifecycleOwner, observer))
    }
}
