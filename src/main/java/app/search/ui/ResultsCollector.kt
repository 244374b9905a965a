/*
 * Last step of the search pipeline, writing each combined emission into the view model's UI state
 * as history items and suggestion strings.
 */
package app.search.ui

import app.search.SearchCompletes
import app.ui.compose2.SearchHistoryItem
import jp.co.ixralia.fril.ui.search.SearchViewModel2
import kotlinx.coroutines.flow.FlowCollector

class ResultsCollector(
    private val viewModel: SearchViewModel2,
) : FlowCollector<Pair<List<SearchHistoryItem>, SearchCompletes>> {
    override suspend fun emit(value: Pair<List<SearchHistoryItem>, SearchCompletes>) {
        val (keywords, related) = value
        viewModel.uiState.items.value = keywords
        // Only the searchCompletes list is stored here, and the abtest value is not written to the
        // UI state.
        viewModel.uiState.suggestions.value = related.searchCompletes
    }
}
