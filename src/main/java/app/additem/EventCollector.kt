/*
 * Relays the view model's transition events to a callback while the lifecycle owner is at least
 * started.
 */
package app.additem

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

private class EventCollector(
    private val viewModel: PostCompleteViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onTransition: (TransitionEvent) -> Unit,
) {
    fun start() {
        val eventFlow = viewModel.transitionEvents.receiveAsFlow()
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts on the next start, reusing one
            // channel-backed flow, so each event is received only once.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { onTransition(it) }
            }
        }
    }
}
