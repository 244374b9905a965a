/*
 * Records a search started from an auto-complete suggestion: the condition is saved to recent
 * history first, then the event tracker and Google Analytics are told, in that order, within one
 * suspending call.
 */
package app.search.ui

import analytics.ClickEvent
import ads.identifier.SearchUrlBuilder
import app.search.SearchComplete
import app.search.SearchCondition
import app.search.SearchType
import jp.co.ixralia.fril.ui.search.SearchViewModel2

// Saves the searched condition, then tracks a search started from an auto-complete suggestion.
class AutoCompleteSubmit(
    private val viewModel: SearchViewModel2,
    private val searchState: SearchCondition,
    private val suggestion: SearchComplete,
    private val category: SearchType?,
) {
    suspend operator fun invoke() {
        viewModel.searchHistoryRepository.addRecent(searchState)
        // The event tracker gets the suggestion's query, while the analytics event below gets
        // searchState.query, which is a separate value.
        viewModel.eventTracker.trackSearchComplete(suggestion.query)
        // Built from the whole search condition, not only its query.
        val params = SearchUrlBuilder.toQueryString(searchState)
        viewModel.googleAnalyticsTracker.track(
            ClickEvent.HeaderTextSearch("auto_complete", autoCompleteType = category, keyword = searchState.query, query = params),
        )
    }
}
