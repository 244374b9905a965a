/*
 * Passes each effect from the view model's channel to the callback while the owner is active. One
 * coroutine in the owner's lifecycle scope restarts collection each time the owner enters STARTED
 * and cancels it when the owner leaves, and the collector hands each received value to the
 * callback.
 */
package app.feed5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class LifecycleStateCollector(
    private val viewModel: TimelineViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: (FeedEffect) -> Unit
) {
    /**
     * Each call launches another collector on the same channel, so call it once per owner.
     */
    fun start() {
        val effectFlow = viewModel.effects.receiveAsFlow()

        val owner = lifecycleOwner
        // Effects are only delivered while the owner is at least STARTED.
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effectFlow.collect(CallbackCollector(callback))
            }
        }
    }

    private class CallbackCollector(private val callback: (FeedEffect) -> Unit) : FlowCollector<FeedEffect> {
        override suspend fun emit(value: FeedEffect) {
            callback(value)
        }
    }
}
