/*
 * Forwards each event from the view model's event channel to a callback, collecting only while the
 * owner is at least STARTED.
 */
package app.feed4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class LifecycleFlowCollector(
    private val viewModel: MyListTabViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onState: (MyListScreenEvent) -> Unit
) {
    fun start() {
        // Because a channel flow hands each event to one collector, a second start() would split
        // events between two loops.
        val uiEvents: Flow<MyListScreenEvent> = viewModel.eventChannel.receiveAsFlow()
        
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvents.collect { uiEvent -> onState(uiEvent) }
            }
        }
    }
}
