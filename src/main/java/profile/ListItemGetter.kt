package profile

class ListItemGetter(val items: List<Any?>) : (Int) -> Any? {
    /**
     * Reads the index only for its bounds check; every item gets a null key.
     */
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
