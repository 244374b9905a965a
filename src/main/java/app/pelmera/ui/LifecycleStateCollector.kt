/*
 * Passes view model events to a callback, collecting eventChannel only while the owner is at least
 * STARTED.
 */
package app.pelmera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.EmptyCoroutineContext

private class LifecycleStateCollector(
    private val viewModel: BackgroundRemovalViewModel,
    private val owner: LifecycleOwner,
    private val onStateChanged: (ImageEditEvent) -> Unit
) {
    // Forwards view model events to the callback while the owner is at least STARTED.
    suspend operator fun invoke() {
        val events = viewModel.eventChannel.receiveAsFlow()
        // invoke returns once this is launched, and collection lives in the owner's
        // lifecycleScope. repeatOnLifecycle cancels it on stop and restarts it on the next start.
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    onStateChanged(it)
                }
            }
        }
    }
}
