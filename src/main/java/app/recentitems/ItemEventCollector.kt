/*
 * Delivers view model effects to a screen callback, but only while the lifecycle owner is at least
 * STARTED.
 */
package app.recentitems

import jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist.RecentlyViewedItemListViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ItemEventCollector(
    private val viewModel: RecentlyViewedItemListViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onEvent: (ItemEvent) -> Unit,
) {
    /**
     * The collector is launched in lifecycleScope, so this returns at once instead of suspending
     * until collection ends.
     */
    suspend fun collect() {
        val events = viewModel.effects.receiveAsFlow()
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Collection is cancelled when the owner drops below STARTED and restarts when it is
            // STARTED again.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { onEvent(it) }
            }
        }
    }
}
