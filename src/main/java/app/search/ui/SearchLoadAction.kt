/*
 * Keeps the search screen's items and suggestions in step with the typed query and the stored
 * history. A history change reloads the titles, which are then filtered by the query, while each
 * new query also fetches suggestions. The two branches are combined and written out by
 * ResultsCollector. invoke suspends while it collects, so it needs a long-lived coroutine.
 */
package app.search.ui

import androidx.compose.runtime.snapshotFlow
import app.coroutines.AppDispatchers
import jp.co.ixralia.fril.ui.search.SearchViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class SearchLoadAction(
    private val viewModel: SearchViewModel2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow turns Compose state reads into a flow, and stateIn shares that flow between
        // both branches, starting from the current text.
        val queryFlow = snapshotFlow { viewModel.uiState.query.text }
            .distinctUntilChanged()
            .stateIn(scope, SharingStarted.Lazily, viewModel.uiState.query.text)
        val historyFlow = viewModel.searchHistoryRepository.observeHistory()
        // mapLatest cancels an in-flight load when newer history or a newer query arrives. Only
        // the history branch moves to the background dispatcher, and distinctUntilChanged skips a
        // pair equal to the previous one.
        combine(
            combine(
                historyFlow.mapLatest { FetchListLambda(viewModel)(it) },
                queryFlow,
            ) { h, s -> FilterByQueryLambda(h, s)() }
                .flowOn(AppDispatchers.background),
            queryFlow.mapLatest { FetchRelatedLambda(it, viewModel)() },
        ) { h, s -> CombineResultsLambda(h, s)() }
            .distinctUntilChanged()
            .collect(ResultsCollector(viewModel))
    }
}
