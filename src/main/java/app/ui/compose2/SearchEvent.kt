/*
 * Closed set of search actions. Item events carry the history entry, and a suggestion click
 * carries the suggestion with its index.
 */
package app.ui.compose2

import app.search.SearchComplete

sealed interface SearchEvent {
    class ItemClick(val item: SearchHistoryItem) : SearchEvent
    class ItemRemove(val item: SearchHistoryItem) : SearchEvent
    object ClearAll : SearchEvent
    object Back : SearchEvent
    class SuggestionClick(val suggestion: SearchComplete, val index: Int) : SearchEvent
}
