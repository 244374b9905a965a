package app.settings.compose

/** Content type for the item at an index of an array-backed lazy list. */
class IndexedItemLambda(
    val fallback: NoOpLambda1,
    val items: Array<out Any?>,
) : Function1<Int, Any?> {
    /**
     * Throws on an index outside items; the value is always null, since fallback ignores its
     * argument.
     */
    override fun invoke(index: Int): Any? = fallback.invoke(items[index] as Any?)
}
