/*
 * Watches the view model's search query as a snapshot flow and, for each value, refreshes the
 * suggestion list in searchUiState. collectLatest cancels the work for an older query when a newer
 * one arrives, so only the latest query's result is written. Fetching runs on the background
 * dispatcher and returns the non-empty query completions. When the last searched query differs
 * from the current input text, it also sends an autocomplete tracking event and rotates the search
 * session fields on the view model.
 */
package app.search.ui

import analytics.TrackingParameters
import androidx.compose.runtime.snapshotFlow
import app.constants.AppServices
import app.search.SearchComplete
import java.util.Date
import java.util.UUID
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class SearchLaunchLambda(
    private val viewModel: SearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)
    {
        // The query flow passes through ch.s_2.a before collection; collectLatest suspends here
        // until the flow ends or the calling coroutine is cancelled.
        ch.s_2.a(
            snapshotFlow(
                SearchQueryProvider(viewModel),
            ),
        ).collectLatest(
            SuggestionsLambda(
                viewModel = viewModel,
                coroutineScope = scope,
            ),
        )
    }

    /**
     * Invoked by collectLatest for each query value; a running invocation is cancelled when a
     * newer query is emitted, so an older query never overwrites newer suggestions.
     */
    private class SuggestionsLambda(
        private val viewModel: SearchViewModel,
        private val coroutineScope: CoroutineScope,
    ) : suspend (String) -> Unit {

        override suspend fun invoke(
            query: String,
        )
        {
            val state =
                viewModel.searchUiState

            // An empty query clears suggestions at once and skips both the fetch and the tracking
            // event.
            if (query.isEmpty()) {
                state.suggestions =
                    emptyList()

                return
            }

            // Any failure while fetching, other than cancellation, falls back to an empty
            // suggestion list.
            val searchCompletes =
                runCatching {
                    // withContext runs the fetch as a child of the collecting coroutine, so
                    // cancelling the collection also cancels the repository call.
                    withContext(
                        AppServices.backgroundDispatcher,
                        SuggestionFetchLambda(
                            viewModel = viewModel,
                            query = query,
                        ),
                    )
                }.onFailure { error ->
                    if (error is CancellationException) throw error
                }.getOrDefault(
                    emptyList(),
                )

            // A cancelled fetch never reaches here, and a failed fetch gives an empty list rather
            // than stale data.
            state.suggestions =
                searchCompletes
        }

        /**
         * Fetches completions for one query, may update tracking and session state on the view
         * model, and returns only the plain query strings.
         */
        private class SuggestionFetchLambda(
            private val viewModel: SearchViewModel,
            private val query: String,
        ) : suspend (CoroutineScope) -> List<String> {

            override suspend fun invoke(scope: CoroutineScope): List<String>
            {
                val searchCompletes =
                    viewModel.searchCompleteRepository.fetchSearchCompletes(
                        query,
                    )

                // A UUID such as 123e4567-e89b-12d3-a456-426614174000 becomes
                // 123e4567e89b12d3a456426614174000, 32 hex characters with the hyphens removed.
                val nextSearchSessionId =
                    UUID.randomUUID()
                        .toString()
                        .replace(
                            oldValue = "-",
                            newValue = "",
                        )

                // Tracks the autocomplete result and starts a new search session.
                if (viewModel.lastSearchedQuery !=
                    viewModel.searchUiState.queryInput.content.text
                ) {
                    // The event carries both the new and the current session id, so it must be
                    // built before the rotation below; the elapsed value is the milliseconds since
                    // searchSessionStartedAt as a string, for example "4500" for a session started
                    // 4.5 seconds ago.
                    viewModel.tracker.send(
                        TrackingParameters.AutocompleteParameters(
                            searchCompletes.completes,
                            viewModel.searchUiState.queryInput.content.text,
                            searchCompletes.requestId,
                            viewModel.searchHistoryId,
                            nextSearchSessionId,
                            viewModel.searchSessionId,
                            viewModel.searchSessionStartedAt,
                            (
                                    Date().time -
                                            viewModel.searchSessionStartedAt.time
                                    ).toString(),
                            viewModel.querySequence,
                        ),
                    )

                    // Records the input text, completes and request id that this event reported.
                    viewModel.lastAutocompleteQuery =
                        viewModel.searchUiState.queryInput.content.text

                    viewModel.lastSearchCompletes =
                        searchCompletes.completes

                    viewModel.lastRequestId =
                        searchCompletes.requestId

                    // The current id is copied to previousSearchSessionId before searchSessionId
                    // is overwritten; reversing the order would leave both holding the new id.
                    viewModel.previousSearchSessionId =
                        viewModel.searchSessionId

                    viewModel.searchSessionId =
                        nextSearchSessionId

                    // Resetting the start time makes the next event's elapsed value count from
                    // this rotation.
                    viewModel.searchSessionStartedAt =
                        Date()
                }

                // Only SearchQueryComplete entries with a non-empty query are kept, so the result
                // may be shorter than completes or empty.
                return searchCompletes.completes
                    .mapNotNull { item ->
                        when (item) {
                            is SearchComplete.SearchQueryComplete ->
                                item.query.takeIf(String::isNotEmpty)

                            else ->
                                null
                        }
                    }
            }
        }
    }
}
