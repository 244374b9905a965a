/*
 * Fetches autocomplete suggestions for a query, pushes them into the view model, and falls back to
 * an empty result when the fetch fails.
 */
package app.search.ui

import logging.Logger
import app.search.SearchCompletes
import jp.co.ixralia.fril.ui.search.SearchViewModel2
import kotlinx.coroutines.CancellationException

class FetchRelatedLambda(
    private val query: String,
    private val viewModel: SearchViewModel2,
) {
    suspend operator fun invoke(): SearchCompletes {
        return runCatching {
            viewModel.searchCompleteRepository
                .fetchSearchCompletes(query)
                .getOrThrow()
                .also { r -> viewModel.applySearchCompletes(r.searchCompletes, r.abtest) }
        }.onFailure {
            // Cancellation is rethrown so that mapLatest can drop the fetch for an outdated query;
            // every other error is only logged and replaced by the empty default.
            if (it is CancellationException) {
                throw it
            }
            Logger.error(it)
        }.getOrDefault(SearchCompletes(searchCompletes = emptyList(), abtest = null))
    }
}
