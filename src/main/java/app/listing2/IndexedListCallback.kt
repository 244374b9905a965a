/*
 * Binds a fixed index to a two-argument callback, so each list that arrives is reported together
 * with that index.
 */
package app.listing2

class IndexedListCallback(
    private val callback: (Int, List<Any>) -> Unit,
    private val index: Int
) : (List<Any>) -> Unit {
    override fun invoke(value: List<Any>) {
        callback.invoke(index, value)
    }
}
