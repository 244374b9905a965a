/*
 * Collects the search effect flow and hands each effect to a SearchEventHandler bound to the host
 * activity; invoke suspends until the flow ends or the calling coroutine is cancelled.
 */
package app.search.ui

import jp.co.ixralia.fril.ui.search.SearchResultActivity
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.flow.Flow

internal class EventFlowCollector(
    private val eventFlow: Flow<SearchViewModel.SearchEffect>,
    private val hostActivity: SearchResultActivity,
) {
    suspend operator fun invoke() {
        eventFlow.collect(SearchEventHandler(hostActivity))
    }
}
