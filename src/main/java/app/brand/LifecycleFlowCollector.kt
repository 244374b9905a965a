package app.brand

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Forwards events from the view model's channel to a callback while the owner is at least started.
 */
fun LifecycleFlowCollector(
    viewModel: SelectMultipleBrandsViewModel,
    owner: LifecycleOwner,
    onEvent: (BrandEvent) -> Unit
) {
    val flow = viewModel.eventChannel.receiveAsFlow()
    owner.lifecycleScope.launch {
        // Collection is cancelled when the owner drops below STARTED and restarts each time it
        // reaches STARTED again.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event ->
                onEvent(event)
            }
        }
    }
}
