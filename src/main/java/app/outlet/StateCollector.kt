/*
 * Collects screen events from the view model's channel while the owner is at least started,
 * passing each one to onCollect. Collection stops below started and restarts on return.
 */
package app.outlet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow as asFlow
import kotlinx.coroutines.launch

fun StateCollector(
    viewModel: OutletViewModel,
    owner: LifecycleOwner,
    onCollect: (OutletScreenEvent) -> Unit,
) {
    owner.lifecycleScope.launch {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiEvents.asFlow().collect { onCollect(it) }
        }
    }
}
