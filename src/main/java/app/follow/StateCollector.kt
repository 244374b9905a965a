/*
 * Launches a lifecycleScope coroutine that feeds the view model's scrollEvents channel into
 * onEvent until the owner is destroyed.
 */
package app.follow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

// Forwards scroll events to onEvent while the owner is at least STARTED.
fun StateCollector(viewModel: FollowViewModel, owner: LifecycleOwner, onEvent: (ScrollEvent) -> Unit) {
    val flow = viewModel.scrollEvents.receiveAsFlow()
    val state = Lifecycle.State.STARTED
    val context = EmptyCoroutineContext
    owner.lifecycleScope.launch(context) {
        // Collection is cancelled below STARTED and restarted on return, and events not yet
        // received stay in the channel meanwhile.
        owner.lifecycle.repeatOnLifecycle(state) {
            flow.collect { value ->
                onEvent(value)
            }
        }
    }
}
