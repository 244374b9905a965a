/*
 * Relays size-group selections from the view model's event channel to onEvent, collecting only
 * while the lifecycle owner is at least STARTED.
 */
package app.sizegroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.itemdetail.SizeGroup
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

suspend fun CollectEventsLambda(
    viewModel: SizeGroupViewModel,
    lifecycleOwner: LifecycleOwner,
    onEvent: (SizeGroup) -> Unit
) {
    val events = viewModel.eventChannel.receiveAsFlow()
    // Launched in the owner's scope, so this returns at once; repeatOnLifecycle stops collecting
    // below STARTED, leaving unread events in the channel.
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { event ->
                when (event) {
                    is SizeGroupSelection.SelectedSizeGroup -> {
                        onEvent(event.sizeGroup)
                    }
                }
            }
        }
    }
}
