/*
 * Runs one page of an item search and reports it. The endpoint depends on login state, only a
 * successful result is tracked, and the result is then returned unchanged.
 */
package app.flow

import analytics.SearchResultListener
import analytics.TrackingParameters
import app.history.SearchRepository
import app.itemdetail.SearchResult
import app.search.SearchCondition
import user.UserRegistry

/**
 * Runs an item search and tracks its results.
 */
class SearchTracker(private val searchItemRepository: SearchRepository,
                    private val userRegistry: UserRegistry,
                    private val ratTracker: SearchResultListener) {

    suspend fun runSearch(condition: SearchCondition, page: Int, timestamp: Long): Result<SearchResult> {
        // Logged-out users get the plain search, while logged-in users go through searchWithAdId.
        val result = if (!userRegistry.isLoggedIn()) {
            searchItemRepository.searchItems(condition, page, timestamp)
        } else {
            searchItemRepository.searchWithAdId(condition, page, timestamp)
        }
        // A failed result is returned without tracking, but an exception thrown while tracking
        // escapes from runSearch.
        if (result.isSuccess) {
            trackSearchResults(condition, page, result.getOrThrow())
        }
        return result
    }

    suspend fun trackSearchResults(condition: SearchCondition, page: Int, result: SearchResult) {
        // Report an impression for every item that carries an ad impression URL.
        result.items.forEach { searchResult ->
            val url = searchResult.prInfo?.runaImpressionUrl
            // Items with a null or empty URL are skipped, and the impression requests run one
            // after another before the analytics event.
            if (!url.isNullOrEmpty()) searchItemRepository.fetchSearchPage(url)
        }
        // One event is sent per searched page, carrying the user and account ids, the condition
        // and the page number.
        ratTracker.onResult(TrackingParameters.SearchPageParameters(userRegistry.getUserId(), userRegistry.accountId, result, condition, page))
    }
}
