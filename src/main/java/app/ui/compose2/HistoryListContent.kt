/*
 * Builds the search screen's lazy list in order: an optional history header, one row per entry of
 * queryText, a divider, a suggestions header, then one row per suggestion. Each entry carries a
 * content type so the list can reuse item compositions of the same kind.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.search.SearchComplete

internal class HistoryListContent(
    val state: SearchState,
    val onItemClick: (SearchHistoryItem) -> Unit,
    val onEntryClick: (SearchComplete) -> Unit,
    val onEntryContent: (SearchComplete, Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header appears only when there are history entries, so an empty section shows no
        // title.
        if (state.queryText.isNotEmpty()) {
            scope.item(
                contentType = HistoryListItemType.SectionHeader,
                content = HistoryListSingletons.historyHeader
            )
        }
        val historyItems = state.queryText
        // Each index's content type comes from passing its entry through the selector.
        scope.items(
            count = historyItems.size,
            contentType = ItemMapper(HistoryItemTypeSelector(), historyItems),
            itemContent = composableLambdaInstance(-632812321, true, ItemListContent(historyItems, onItemClick, onEntryClick))
        )

        // The divider goes only between two non-empty sections; with either empty it is skipped.
        if (state.queryText.isNotEmpty() && state.suggestions.isNotEmpty()) {
            scope.item(
                contentType = HistoryListItemType.Divider,
                content = HistoryListSingletons.divider
            )
        }

        if (state.suggestions.isNotEmpty()) {
            scope.item(
                contentType = HistoryListItemType.SectionHeader,
                content = HistoryListSingletons.suggestionsHeader
            )
        }
        val suggestionItems = state.suggestions
        scope.items(
            count = suggestionItems.size,
            contentType = ItemLookup(suggestionItems),
            itemContent = composableLambdaInstance(-1091073711, true, ItemRowContent(suggestionItems, onEntryContent))
        )
    }
}
