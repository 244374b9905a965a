/*
 * A FlowCollector adapter used by FlowCollectLambda. emit runs onUiState in the collecting
 * coroutine, so a slow callback delays the next event.
 */
package app.search.ui

import jp.co.ixralia.fril.ui.search.RankingDetailScreenEvent
import kotlinx.coroutines.flow.FlowCollector

// Hands every collected event to the callback.
class UiStateEmitter<T>(
    val onUiState: (RankingDetailScreenEvent) -> Unit,
) : FlowCollector<RankingDetailScreenEvent> {
    override suspend fun emit(value: RankingDetailScreenEvent) {
        this.onUiState(value)
    }
}
