/*
 * Returns contentType(items[index]); with NullResultLambda as contentType, that is null for any
 * valid index.
 */
package app.ui.history

class IndexedLambda(val contentType: NullResultLambda, val items: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
