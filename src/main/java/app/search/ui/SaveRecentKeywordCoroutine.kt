/*
 * Records a history item's condition as recent, reports a click event for it, then searches with
 * that same condition, in that order.
 */
package app.search.ui

import analytics.ClickEvent
import ads.identifier.SearchUrlBuilder
import app.ui.compose2.SearchHistoryItem
import jp.co.ixralia.fril.ui.search.SearchViewModel2
import kotlinx.coroutines.CoroutineScope

/** Saves the history item's condition, logs a recent-keyword search event and runs the search. */
class SaveRecentKeywordCoroutine(
    private val viewModel: SearchViewModel2,
    private val state: SearchHistoryItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cs = viewModel
        cs.searchHistoryRepository.addRecent(state.condition)
        val c = state.condition
        // Tags the event recent_keyword, with the raw query and the whole condition as a query
        // string.
        cs.googleAnalyticsTracker.track(
            ClickEvent.HeaderTextSearch("recent_keyword", null, c.query, SearchUrlBuilder.toQueryString(c)),
        )
        cs.search(state.condition)
    }
}
