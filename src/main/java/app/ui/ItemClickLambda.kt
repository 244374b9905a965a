/*
 * Maps an index to contentType applied to that item, and an out-of-range index throws.
 */
package app.ui

internal class ItemClickLambda(private val contentType: NullLambda, private val items: ArrayList<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.contentType(this.items[index])
    }
}
