package app.search.ui

import app.ui.compose2.SearchHistoryItem
import jp.co.ixralia.fril.ui.search.SearchViewModel2
import kotlinx.coroutines.CoroutineScope

/** Removes the history item's search condition from the search history. */
class RemoveKeywordCoroutine(
    private val viewModel: SearchViewModel2,
    private val state: SearchHistoryItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in the caller's coroutine; the scope argument is not used.
        viewModel.searchHistoryRepository.remove(state.condition)
    }
}
