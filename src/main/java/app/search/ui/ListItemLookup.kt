package app.search.ui

/**
 * Index check only; an out-of-range index throws from the list read.
 */
internal class ListItemLookup(
    private val list: List<*>,
) : (Int) -> Any? {
    // Reads the item to check the index, but never reports a content type.
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
