package app.settings.compose

/** Content type for the item at an index of a list-backed lazy list. */
class ListItemLambda(
    val fallback: NoOpLambda2,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Throws on an out-of-range index; the returned value is always null.
     */
    override fun invoke(index: Int): Any? = fallback.invoke(items[index] as Any?)
}
