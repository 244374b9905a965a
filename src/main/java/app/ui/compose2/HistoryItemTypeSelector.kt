/*
 * Maps every search history item to the plain history-item content type, regardless of contents.
 */
package app.ui.compose2

internal class HistoryItemTypeSelector : (SearchHistoryItem) -> HistoryListItemType {
    override fun invoke(searchHistoryItem: SearchHistoryItem): HistoryListItemType {
        return HistoryListItemType.HistoryItem
    }
}
