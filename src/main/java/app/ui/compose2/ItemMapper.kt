/*
 * Turns an index into mapper's result for the item at that index.
 */
package app.ui.compose2

internal class ItemMapper(
    private val mapper: HistoryItemTypeSelector,
    private val items: List<SearchHistoryItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
