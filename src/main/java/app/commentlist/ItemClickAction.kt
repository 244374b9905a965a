package app.commentlist

// Looks up the item at the given index; the result is always null.
class ItemClickAction(private val param: NullLambda, private val itemList: List<Any>) : (Int) -> Nothing? {
    override fun invoke(index: Int): Nothing? {
        // Indexing still throws IndexOutOfBoundsException for an index outside itemList, even
        // though the item is unused.
        val item = itemList[index]
        return null
    }
}
