/*
 * Forwards size-selection events from the ViewModel's channel to onSizeSelected, collecting only
 * while the lifecycle is at least STARTED, and suspends until the lifecycle is destroyed.
 */
package app.sizegroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.itemdetail.SizeGroup
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun SelectMultipleSizesViewModel.collectUiStateEffect(
    lifecycleOwner: LifecycleOwner,
    onSizeSelected: (SizeGroup?, List<Int>) -> Unit
) {
    // Created once, so every restart of collection reads the same channel.
    val events = eventFlow.receiveAsFlow()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        events.collect {
            when(it) {
                is SelectMultipleSizesUiEvent.SizeSelection -> {
                    onSizeSelected(it.size, it.sizeIds)
                }
            }
        }
    }
}
