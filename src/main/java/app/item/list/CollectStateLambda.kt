/*
 * When invoked, launches a coroutine in the owner's lifecycle scope that passes each event from
 * the view model's event channel to onState.
 */
package app.item.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class CollectStateLambda(
    private val viewModel: LikedItemsViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onState: (ItemEvent) -> Unit
) {
    operator fun invoke() {
        val flow: Flow<ItemEvent> = viewModel.eventChannel.receiveAsFlow()
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on each return to STARTED, so
            // onState runs only while the screen is visible.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { onState(it) }
            }
        }
    }
}
