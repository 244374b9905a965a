/*
 * Records a typed keyword search: saves the condition to recent history, then sends a Google
 * Analytics click event and a GA4 search-result event.
 */
package app.search.ui

import analytics.ClickEvent
import analytics.SearchResultScreenEvent
import app.search.SearchCondition
import jp.co.ixralia.fril.ui.search.SearchViewModel2

// Saves the searched condition, then tracks a keyword search and the result screen.
class SearchKeywordSubmit(
    private val viewModel: SearchViewModel2,
    private val searchState: SearchCondition,
    private val keyword: String,
) {
    suspend operator fun invoke() {
        viewModel.searchHistoryRepository.addRecent(searchState)
        // Unlike the auto-complete path, no query string or auto-complete type is sent.
        viewModel.googleAnalyticsTracker.track(
            ClickEvent.HeaderTextSearch("input_keyword", autoCompleteType = null, keyword = keyword, query = null),
        )
        viewModel.ga4Tracker.trackEvent(SearchResultScreenEvent.SEARCH_RESULT)
    }
}
