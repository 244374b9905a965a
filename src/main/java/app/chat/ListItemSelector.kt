/*
 * Maps every valid index to null; the items lookup still throws for an out-of-range index.
 */
package app.chat

import app.itemdetail.SearchResultItem

class ListItemSelector(private val selector: EmptyLambda, private val items: List<SearchResultItem?>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return items[index].let {
            null
        }
    }
}
