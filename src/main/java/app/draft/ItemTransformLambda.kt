package app.draft

// Content type of the item at the given index.
class ItemTransformLambda(
    private val transform: NullResultLambda,
    private val items: List<*>
): (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when the index is outside the items list.
     */
    override fun invoke(index: Int): Any? =
        transform(items[index])
}
