package app.ui.compose2

class ItemLookup(private val items: List<SearchHistoryItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read for the index check only; every item has the same (null) type.
        items[index]
        // Every item gets the same null content type.
        return null
    }
}
