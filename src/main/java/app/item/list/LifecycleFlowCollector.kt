/*
 * Passes each event from the view model's channel to onState, but only while the owner is at least
 * STARTED.
 */
package app.item.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

private class LifecycleFlowCollector(
    private val model: PagedFeedViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onState: Consumer<ItemEvent>,
) {
    fun start() {
        val stateFlow = model.eventChannel.receiveAsFlow()
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so no receive is
            // pending meanwhile; a second start call would add a competing collector.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { onState(it) }
            }
        }
    }
}
