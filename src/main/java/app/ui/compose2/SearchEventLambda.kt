/*
 * Casts its argument to SearchHistoryItem, which throws on other types, and sends it to onEvent as
 * ItemClick.
 */
package app.ui.compose2

class SearchEventLambda(val onEvent: (SearchEvent) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as SearchHistoryItem
        onEvent.invoke(SearchEvent.ItemClick(value))
    }
}
