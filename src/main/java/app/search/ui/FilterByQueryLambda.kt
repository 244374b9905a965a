/*
 * Narrows history items to those whose query contains the typed text, and keeps every item when
 * the text is empty.
 */
package app.search.ui

import app.ui.compose2.SearchHistoryItem

class FilterByQueryLambda(
    private val keywords: List<SearchHistoryItem>,
    private val query: String,
) {
    /**
     * The match is case-sensitive, and an item with a null query never matches non-empty text.
     */
    operator fun invoke() =
        if (query.isEmpty()) keywords else keywords.filter { it.condition.query?.contains(query) == true }
}
