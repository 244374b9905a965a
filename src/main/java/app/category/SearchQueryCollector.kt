/*
 * Turns edits to the search query into searches. run watches the query in the view model's UI
 * state. For each distinct value, a SearchRunner asks the repository for brands and records the
 * error kind. It then resolves each match's parent and grandparent names before publishing the
 * results. run stays suspended for as long as the collection lasts.
 */
package app.category

import androidx.compose.runtime.snapshotFlow
import app.itemdetail.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.itemdetail.CategoryWithParents

internal class SearchQueryCollector(
    private val viewModel: SelectRootCategoryViewModel,
) {

    suspend fun run(scope: CoroutineScope) {
        val queryFlow = snapshotFlow { viewModel._uiState.query }.distinctUntilChanged()
        // collectLatest cancels a search still in progress when a newer query arrives, so results
        // fetched for an older query are not assigned after the newer one starts.
        queryFlow.collectLatest { query ->
            SearchRunner(viewModel, query).run()
        }
    }

    private class SearchRunner(
        private val viewModel: SelectRootCategoryViewModel,
        private val query: String,
    ) {
        suspend fun run() {
            val state = viewModel._uiState
            // An empty query clears the results without making a request, and searchError keeps
            // whatever value it had before.
            if (query.isEmpty()) {
                state.results = emptyList()
                return
            }
            val result = viewModel.categorySizeRepository.searchBrands(query)
            // A success with an empty list records NoResult, and a success with matches clears the
            // error. A failure records Other and yields no results.
            val results: List<Category> = if (result.isSuccess) {
                val value = result.getOrThrow()
                state.searchError = if (value.isEmpty()) {
                    CategorySearchError.Type.NoResult
                } else {
                    null
                }
                value
            } else {
                state.searchError = CategorySearchError.Type.Other
                emptyList()
            }
            // Each match shows under its parents' names.
            val repository = viewModel.categorySizeRepository
            state.results = results.map { category ->
                val parent = repository.fetchCategory(category.parentId).getOrNull()?.name
                // The two lookups per match run one after another, so three matches cost six
                // fetches. A failed lookup leaves that name null rather than dropping the match.
                val grandParent = repository.fetchCategory(category.grandParentId).getOrNull()?.name
                CategoryWithParents(category, parent, grandParent)
            }
        }
    }
}
