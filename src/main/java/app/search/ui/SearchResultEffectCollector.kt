/*
 * Ties event collection to the activity's lifecycle. Each time the lifecycle reaches
 * lifecycleState, a fresh EventFlowCollector starts, and it is cancelled when the lifecycle drops
 * below that state. invoke suspends until the lifecycle is destroyed, and passing INITIALIZED
 * makes repeatOnLifecycle throw.
 */
package app.search.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.flow.Flow

internal class SearchResultEffectCollector(
    private val activity: SearchResultActivity,
    private val lifecycleState: Lifecycle.State,
    private val eventFlow: Flow<SearchViewModel.SearchEffect>,
    private val hostActivity: SearchResultActivity,
) {
    suspend operator fun invoke() {
        activity.lifecycle.repeatOnLifecycle(lifecycleState) {
            EventFlowCollector(eventFlow, hostActivity)()
        }
    }
}
