/*
 * Maps an index to the callback's result for that item, treating callback as a PageState when kind
 * is 0 and as a CategoryIdSelector for any other kind.
 */
package app.brand

import app.category.CategoryIdSelector

public class IndexedListMapper(
    private val items: List<Any?>,
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return when (kind) {
            0 -> (callback as PageState).invoke(item)
            else -> (callback as CategoryIdSelector).invoke(item)
        }
    }
}
