package app.search.ui

// Content type lookup for list items: reads the item at the index and reports no content type.
class ListItemGetter(
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Reading items[index] throws IndexOutOfBoundsException for an index outside the list, even
     * though the result is always null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
