/*
 * Collects the event flow until cancelled, passing each event to onUiState through a
 * UiStateEmitter, and suspends for as long as collection lasts.
 */
package app.search.ui

import jp.co.ixralia.fril.ui.search.RankingDetailScreenEvent
import kotlinx.coroutines.flow.Flow

class FlowCollectLambda(
    val flow: Flow<RankingDetailScreenEvent>,
    val onUiState: (RankingDetailScreenEvent) -> Unit,
) {
    suspend fun run() {
        this.flow.collect(UiStateEmitter<RankingDetailScreenEvent>(this.onUiState))
    }
}
