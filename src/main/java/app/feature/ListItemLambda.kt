package app.feature

class ListItemLambda(
    private val nullResultFn: NullResultLambda,
    private val items: List<*>,
) : (Any?) -> Any? {
    /**
     * Reads the item at the given index for its bounds check only; always returns null.
     */
    override fun invoke(p1: Any?): Any? {
        // The argument must be a Number, otherwise the cast throws.
        val index = (p1 as Number).toInt()
        // Resolves the item at the index; the result is always null
        items[index]
        return null
    }
}
