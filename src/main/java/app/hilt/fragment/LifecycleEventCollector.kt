/*
 * Collects the effect flow with an ActionNavigator each time the owner's lifecycle reaches
 * minState. repeatOnLifecycle cancels collection below that state and suspends until the lifecycle
 * is destroyed.
 */
package app.hilt.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.filter.SearchConditionViewModel
import kotlinx.coroutines.flow.Flow

class LifecycleEventCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val actionFlow: Flow<SearchConditionViewModel.Effect>,
    private val fragment: ChannelCallbacks
) {
    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            actionFlow.collect(ActionNavigator(fragment))
        }
    }
}
