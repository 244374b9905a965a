/*
 * Turns a suggestion and its index into a SuggestionClick event for the given handler.
 */
package app.ui.compose2

import app.search.SearchComplete

internal class IndexedItemAction(
    val action: (SearchEvent) -> Unit
) : (SearchComplete, Int) -> Unit {
    override fun invoke(searchComplete: SearchComplete, index: Int) {
        action(SearchEvent.SuggestionClick(searchComplete, index))
    }
}
