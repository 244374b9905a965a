package app.brand

class IndexedItemMapper(
    private val action: BrandItemKeyFunction,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Maps a list position to the key from action; index must be within items.
     */
    override fun invoke(index: Int): Any? = action(items[index])
}
