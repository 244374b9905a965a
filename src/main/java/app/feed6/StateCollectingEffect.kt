/*
 * Sends one-off FeedAction events from the view model's channel to a callback, but only while the
 * lifecycle owner is at least STARTED.
 */
package app.feed6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class StateCollectingEffect(
    private val viewModel: TimelineViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onState: (FeedAction) -> Unit,
) {

    fun launch() {
        val flow = viewModel.eventChannel.receiveAsFlow()
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and
            // starts it again on return. Because receiveAsFlow gives each element to a single
            // receiver, every event is handled at most once.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { state -> onState(state) }
            }
        }
    }
}
